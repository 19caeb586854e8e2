/*
 * Builds an effective-dated bean for a policy period by reflection: newModelTimeBean scans the
 * type's constructors with ConstructorParamCountFilter and takes the first one with exactly three
 * parameters. It calls that constructor with the period and the period's start and end dates, then
 * returns the bean's slice at the period start. The LazyTypeResolver supplies the type that both
 * results are coerced to.
 */
package gw.forms;

import entity.EffDated;
import entity.PolicyPeriod;

import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.IConstructorHandler;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;
import java.util.List;

/**
 Common logic to be used with Gosu Forms.
 */
public class FormUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static EffDated newModelTimeBean(LazyTypeResolver typeParam, IType cls, PolicyPeriod period) {
    ITypeInfo typeInfo = cls == null ? (ITypeInfo) null : cls.getTypeInfo();
    List constructors = typeInfo == null ? (List) null : typeInfo.getConstructors();
    ConstructorParamCountFilter filter = new ConstructorParamCountFilter(typeParam);
    // A null cls gives no constructor list, so a null type fails here with NullPointerException
    // before any search.
    if(constructors == null) {
      throw new NullPointerException();
    }
    // firstWhere keeps list order, so when several constructors take three parameters the first
    // one listed wins; when none match, ctor and handler are null and the newInstance call below
    // throws NullPointerException.
    IConstructorInfo ctor = (IConstructorInfo)CoreIterableEnhancement.firstWhere(constructors, filter);
    IConstructorInfo ctorInfo = ctor;
    IConstructorHandler handler = ctorInfo == null ? (IConstructorHandler) null : ctorInfo.getConstructor();
    // Constructor arguments: (branch, period start, period end)
    Comparable[] ccl = new Comparable[3];
    ((Object[]) ccl)[0] = period;
    // A null period passes null for all three arguments instead of failing.
    ccl[1] = (period == null ? (Date) null : period.getPeriodStart());
    ccl[2] = (period == null ? (Date) null : period.getPeriodEnd());
    EffDated bean = (EffDated) TypeAsTransformer.coerceValue(handler.newInstance(ccl), (IType) typeParam.get(), TypeVariableCoercer.instance());
    // The result is the slice taken at the period start, not the bean just built; for a null
    // period the slice date is null.
    return (EffDated) TypeAsTransformer.coerceValue(bean.getSliceUntyped(period == null ? (Date) null : period.getPeriodStart()), (IType) typeParam.get(), TypeVariableCoercer.instance());
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the runtime Gosu type of this instance.
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Matches constructors that take exactly three parameters.
   */
  public static class ConstructorParamCountFilter extends Function1 {
    final LazyTypeResolver typeParam;

    static {
      GosuClassPathThing.init();
    }

    public ConstructorParamCountFilter(LazyTypeResolver resolver) {
      super();
      this.typeParam = resolver;
    }

    /**
     * Returns a Boolean that is true only when the candidate has exactly three parameters; a null
     * candidate or a null parameter array counts as zero and so gives false.
     */
    @Override
    public final Object invoke(Object candidate) {
      IConstructorInfo ctorInfo = (IConstructorInfo) candidate;
      IConstructorInfo info = ctorInfo;
      IParameterInfo[] params = info == null ? (IParameterInfo[]) null : info.getParameters();
      int count;
      if (params == null) {
        count = 0;
      } else {
        IParameterInfo[] arr = params;
        if (arr == null) {
          throw new NullPointerException();
        } else {
          count = CoreArrayEnhancement.getCount(arr);
        }
      }
      return count == 3;
    }
  }

  /**
   * Package-private, so instances can be created only inside gw.forms.
   */
  FormUtil() {

  }
}
