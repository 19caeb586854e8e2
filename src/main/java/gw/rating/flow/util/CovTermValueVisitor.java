/*
 * Maps a coverage term pattern to three things: a bean path to its value, a block that reads that
 * value as a string, and the IType of that value. Calling a visit method sets the path, block and
 * type for that pattern kind, and getBeanPath, getType and getValueAsString then report on the
 * most recent visit. A visit has to come before getValueAsString, because until then the block is
 * null.
 */
package gw.rating.flow.util;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.DirectCovTerm;
import gw.api.domain.covterm.GenericCovTerm;
import gw.api.domain.covterm.OptionCovTerm;
import gw.api.domain.covterm.PackageCovTerm;
import gw.api.domain.covterm.TypekeyCovTerm;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.GenericCovTermPattern;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.entity.TypeKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function1;
import gw.lang.function.IFunction1;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;

public class CovTermValueVisitor implements CovTermPatternVisitor, IGosuClassObject {
  /**
   * The path to the data value, e.g. "Rural_EXT.Value"
   */
  String _beanPath;

  /**
   * Set by each visit; it casts its argument to the cov term class that matches the pattern kind
   * last visited.
   */
  IFunction1 _getValueAsStringBlock;

  /**
   * The data type of the value, e.g. TypeSystem.get(ProductModel.CovTermPack)
   */
  IType _type;

  static {
    GosuClassPathThing.init();
  }

  public String getBeanPath() {
    return _beanPath;
  }

  public IType getType() {
    return _type;
  }

  @Override
  public void visit(PackageCovTermPattern pattern) {
    // With code identifier "Deductible" the path becomes
    // "DeductibleTerm.PackageValue.PackageCode". A null pattern puts the text "null" before
    // "Term".
    _beanPath = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term.PackageValue.PackageCode";
    _getValueAsStringBlock = new Function1() {
      @Override
      public final Object invoke(Object term) {
        PackageCovTerm covTerm = (PackageCovTerm) term;
        CovTermPack pack = covTerm == null ? null : covTerm.getPackageValue();
        return pack == null ? null : pack.getPackageCode();
      }
    };
    // The type is looked up by full name in the "_default_" module, although the block returns the
    // package code.
    _type = TypeSystem.getByFullName("gw.api.productmodel.CovTermPack", "_default_");
  }

  @Override
  public void visit(OptionCovTermPattern pattern) {
    _beanPath = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term.OptionValue.OptionCode";
    _getValueAsStringBlock = new Function1() {
      @Override
      public final Object invoke(Object term) {
        OptionCovTerm covTerm = (OptionCovTerm) term;
        CovTermOpt opt = covTerm == null ? null : covTerm.getOptionValue();
        return opt == null ? null : opt.getOptionCode();
      }
    };
    // The type is String because the path ends at the option code, not at the option object.
    _type = TypeSystem.get(String.class);
  }

  @Override
  public void visit(TypekeyCovTermPattern pattern) {
    _beanPath = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term.Value.Code";
    _getValueAsStringBlock = new Function1() {
      @Override
      public final Object invoke(Object term) {
        TypekeyCovTerm covTerm = (TypekeyCovTerm) term;
        TypeKey key = covTerm == null ? null : covTerm.getValue();
        return key == null ? null : key.getCode();
      }
    };
    // The type is the pattern's own type list, so it differs per typekey pattern.
    _type = pattern == null ? null : pattern.getTypeList();
  }

  @Override
  public void visit(DirectCovTermPattern pattern) {
    // The path stops at Value, but the block reads the term through getValueAsString, while the
    // type reports BigDecimal.
    _beanPath = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term.Value";
    _getValueAsStringBlock = new Function1() {
      @Override
      public final Object invoke(Object term) {
        DirectCovTerm covTerm = (DirectCovTerm) term;
        return covTerm == null ? null : covTerm.getValueAsString();
      }
    };
    _type = TypeSystem.get(BigDecimal.class);
  }

  @Override
  public void visit(GenericCovTermPattern pattern) {
    // The same path shape as the direct pattern, but the block calls toString on whatever value
    // the generic term holds.
    _beanPath = (pattern == null ? null : pattern.getCodeIdentifier()) + "Term.Value";
    _getValueAsStringBlock = new Function1() {
      @Override
      public final Object invoke(Object term) {
        GenericCovTerm covTerm = (GenericCovTerm) term;
        Object value = covTerm == null ? null : covTerm.getValue();
        return value == null ? null : value.toString();
      }
    };
    IPropertyInfo info = pattern == null ? null : pattern.getCoverageColumnProperty();
    // The type is null when the pattern has no coverage column property.
    _type = info == null ? null : info.getFeatureType();
  }

  public String getValueAsString(CovTerm covTerm)
  {
    // The term passed in must be the cov term kind of the last visited pattern, or the block's
    // cast fails. The block's result is cast to String.
    return (String) _getValueAsStringBlock.invoke(covTerm);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
