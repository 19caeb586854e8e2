/*
 * Builds uniqueness keys and duplicate-error messages for the one EffDated bean given at
 * construction. genUniqueKey pairs that bean with the subclass's identity properties in an
 * EffDatedUniqueKey. getErrorMessage casts the duplicates array using the stored type resolver and
 * hands the result to the subclass's strongly typed message method. The same resolver fills the
 * type argument of the type reported by getIntrinsicType.
 */
package gw.api.effdate;

import entity.EffDated;

import gw.entity.IEntityPropertyInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

abstract public class AbstractEffDatedUniqueKeyGen<T extends EffDated> implements UniqueOnPolicyPeriod, IGosuClassObject {
  protected EffDated _effDatedBean;

  /**
   * Resolves T lazily; the one-argument constructor fixes it to entity.EffDated in the default
   * module.
   */
  final LazyTypeResolver typeParam;

  static {
    GosuClassPathThing.init();
  }

  public AbstractEffDatedUniqueKeyGen(LazyTypeResolver resolver, EffDated effDatedBean) {
    typeParam = resolver;
    _effDatedBean = effDatedBean;
  }

  public AbstractEffDatedUniqueKeyGen(EffDated dated) {
    this(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.EffDated", "_default_")), dated);
  }

  @Override
  @SuppressWarnings("unchecked")
  public EffDatedUniqueKey<EffDated> genUniqueKey() {
    return new EffDatedUniqueKey<>(_effDatedBean, getIdentityProperties());
  }

  abstract public Iterable< IEntityPropertyInfo > getIdentityProperties();

  @Override
  public String getErrorMessage(EffDated[] duplicateBeans) {
    EffDated[] dateds = duplicateBeans;

    LazyTypeResolver resolver = new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.EffDated", "_default_"));
    LazyTypeResolver typeParamResolver = typeParam;
    IType type = typeParam.get();
    // The resolver is read before this check, but a null array still fails before the subclass
    // method runs.
    if (dateds == null) {
      throw new NullPointerException();
    } else {
      return getErrorMessageStronglyTyped((EffDated[]) CoreArrayEnhancement.cast(dateds, resolver, typeParamResolver, type));
    }
  }

  abstract public String getErrorMessageStronglyTyped(EffDated[] duplicateBeans);

  @Override
  public IType getIntrinsicType() {
    // Takes the object's own type and applies the single resolved T as its only type argument.
    IType type = GosuRuntimeMethods.getType(this);
    IType[] types = new IType[1];
    types[0] = this.typeParam.get();
    return type.getParameterizedType(types);
  }
}
