package gw.rating.flow.util;

import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.GenericCovTermPattern;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Chooses _suffix by cov term pattern kind; getSuffix returns null until a visit method has run.
 */
public class CovTermValueDisplaySuffixVisitor implements CovTermPatternVisitor, IGosuClassObject {
  /**
   * The value suffix to use for rolled up values (such as coverage code or unit)
   */
  String _codeSuffix;

  /**
   * The value suffix to use when the value is an actual data value
   */
  String _valueSuffix;

  /**
   * The path to the data value, e.g. "Rural_EXT.Value"
   */
  String _path;

  /**
   * The actual suffix, which will be either _codeSuffix or _valueSuffix depending on the data type
   */
  String _suffix;

  static {
    GosuClassPathThing.init();
  }

  public CovTermValueDisplaySuffixVisitor(String codeSuffix, String valueSuffix, String path) {
    _codeSuffix = codeSuffix;
    _valueSuffix = valueSuffix;
    _path = path;
  }

  /**
   * @return The suffix that should be used (codeSuffix or valueSuffix) depending on if the column represents
   *         a rollup column or an actual data value
   */
  public String getSuffix() {
    return _suffix;
  }

  @Override
  public void visit(PackageCovTermPattern pattern) {
    // Package terms are always rolled-up codes.
    _suffix = _codeSuffix;
  }

  @Override
  public void visit(OptionCovTermPattern pattern) {
    // Option columns show the value only when the path ends in ".Value", e.g. "Rural_EXT.Value";
    // any other path gets _codeSuffix. _path must not be null here.
    _suffix = _path.endsWith(".Value") ? _valueSuffix : _codeSuffix;
  }

  @Override
  public void visit(TypekeyCovTermPattern pattern) {
    // Typekey, direct and generic terms always hold actual data values.
    _suffix = _valueSuffix;
  }

  @Override
  public void visit(DirectCovTermPattern pattern) {
    _suffix = _valueSuffix;
  }

  @Override
  public void visit(GenericCovTermPattern pattern) {
    _suffix = _valueSuffix;
  }

  @Override
  public IType getIntrinsicType()
  {
      return GosuRuntimeMethods.getType(this);
  }
}
