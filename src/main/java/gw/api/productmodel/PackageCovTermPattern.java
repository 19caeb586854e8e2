/*
 * Choice cov-term pattern whose choices are CovTermPack<T> packages. They are stored in a Packages
 * array whose children refer back through CovTermPattern, and one can be looked up by code.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.covterm.PackageCovTerm;

import java.util.List;

public interface PackageCovTermPattern<T extends PackageCovTerm<T>>
    extends ChoiceCovTermPattern<CovTermPack<T>> {
  public static final ProductModelArrayField<CovTermPack, PackageCovTermPattern> PACKAGES = new ProductModelFieldBuilders<PackageCovTermPattern>(PackageCovTermPattern.class).array("Packages", CovTermPack.class, "CovTermPattern");

  public List<CovTermPack<T>> getPackages();

  public CovTermPack<T> getCovTermPack(String code);
}
