/*
 * A callback with one visit overload for each coverage-term pattern kind, called through
 * CovTermPattern.acceptVisitor.
 */
package gw.api.productmodel;

public interface CovTermPatternVisitor {

  void visit(PackageCovTermPattern covTermPattern);

  void visit(OptionCovTermPattern covTermPattern);

  void visit(TypekeyCovTermPattern covTermPattern);

  void visit(DirectCovTermPattern covTermPattern);

  void visit(GenericCovTermPattern covTermPattern);

}
