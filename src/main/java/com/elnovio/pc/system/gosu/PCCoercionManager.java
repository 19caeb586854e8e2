package com.elnovio.pc.system.gosu;

import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.ProductModelClass;
import gw.lang.reflect.IType;

/**
 * Coercions from strings to product model objects. A cov term option or package is named by its
 * code, within the cov term pattern whose code identifier is the relative name of the target
 * type; any other product model object is named by its own code identifier. Each coercer is a
 * stateless singleton.
 */
public class PCCoercionManager {

  private PCCoercionManager() {
  }

  private static CovTermPattern covTermPatternFor(IType targetType) {
    CovTermPattern pattern = CovTermPatternLookup.getByCodeIdentifier(targetType.getRelativeName());
    if (pattern == null) {
      throw new IllegalArgumentException("No cov term pattern for type " + targetType.getName());
    }
    return pattern;
  }

  public static class StringToOptCovTermCoercer {
    private static final StringToOptCovTermCoercer INSTANCE = new StringToOptCovTermCoercer();

    public static StringToOptCovTermCoercer instance() {
      return INSTANCE;
    }

    /**
     * A null value coerces to null.
     */
    public Object coerceValue(IType targetType, Object value) {
      if (value == null) {
        return null;
      }
      return ((OptionCovTermPattern) covTermPatternFor(targetType)).getCovTermOpt(value.toString());
    }
  }

  public static class StringToPackageCovTermCoercer {
    private static final StringToPackageCovTermCoercer INSTANCE = new StringToPackageCovTermCoercer();

    public static StringToPackageCovTermCoercer instance() {
      return INSTANCE;
    }

    public Object coerceValue(IType targetType, Object value) {
      if (value == null) {
        return null;
      }
      return ((PackageCovTermPattern) covTermPatternFor(targetType)).getCovTermPack(value.toString());
    }
  }

  public static class StringToProductModelObjectCoercer {
    private static final StringToProductModelObjectCoercer INSTANCE = new StringToProductModelObjectCoercer();

    public static StringToProductModelObjectCoercer instance() {
      return INSTANCE;
    }

    public Object coerceValue(IType targetType, Object value) {
      if (value == null) {
        return null;
      }
      return PCDependencies.getProductModel().getPatternByCodeIdentifier(value.toString(), ProductModelClass.class);
    }
  }
}
