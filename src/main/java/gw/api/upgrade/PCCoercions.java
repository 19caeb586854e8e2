/*
 * Turns strings into coverage term options, coverage term packages and product model objects by
 * delegating to coercer singletons in PCCoercionManager. Each kind has two overloads. The IType
 * overload returns the raw coerced Object. The LazyTypeResolver overload resolves the type and
 * calls the IType overload, then coerces the result to that same type with TypeVariableCoercer and
 * casts it to CovTermOpt, CovTermPack or ProductModelClass.
 */
package gw.api.upgrade;

import com.elnovio.pc.system.gosu.PCCoercionManager;

import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.ProductModelClass;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Helpers that create CovTermOpt, CovTermPack and product model objects from strings.
 */
public class PCCoercions implements IGosuClassObject {

  static {
    // Sets up Gosu class-path support when the class loads, before any static helper can run.
    GosuClassPathThing.init();
  }

  public static Object makeOptionCovTerm(IType targetType, String targetValue) {
    return PCCoercionManager.StringToOptCovTermCoercer.instance().coerceValue(targetType, targetValue);
  }

  public static Object makePackageOptionCovTerm(IType targetType, String targetValue) {
    return PCCoercionManager.StringToPackageCovTermCoercer.instance().coerceValue(targetType, targetValue);
  }

  public static Object makeProductModel(IType targetType, String targetValue) {
    return PCCoercionManager.StringToProductModelObjectCoercer.instance().coerceValue(targetType, targetValue);
  }

  public static CovTermOpt makeOptionCovTerm(LazyTypeResolver typeResolver, String targetValue) {
    // typeResolver.get() is called twice: once to coerce the string and once as the target of the
    // final coercion. The cast throws ClassCastException if the coerced value is not a CovTermOpt.
    return (CovTermOpt) TypeAsTransformer.coerceValue(makeOptionCovTerm((IType) typeResolver.get(), targetValue), (IType) typeResolver.get(), TypeVariableCoercer.instance());
  }

  public static CovTermPack makePackageOptionCovTerm(LazyTypeResolver typeResolver, String targetValue) {
    return (CovTermPack) TypeAsTransformer.coerceValue(makePackageOptionCovTerm((IType) typeResolver.get(), targetValue), (IType) typeResolver.get(), TypeVariableCoercer.instance());
  }

  public static ProductModelClass makeProductModel(LazyTypeResolver typeResolver, String targetValue) {
    return (ProductModelClass) TypeAsTransformer.coerceValue(makeProductModel((IType) typeResolver.get(), targetValue), (IType) typeResolver.get(), TypeVariableCoercer.instance());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
