package gw.rating.rtm.domain.migration;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parent class for bean import validators.
 * <p/>
 * @param <T> the type of validated bean
 */
public abstract class BeanImportValidator<T extends KeyableBean> implements IGosuClassObject {

  static {
    // The static block runs GosuClassPathThing.init() once, when this class is initialized and
    // before any constructor runs.
    GosuClassPathThing.init();
  }

  /**
   * The bean type is resolved lazily, on each getIntrinsicType() call, and not during
   * construction.
   */
  final LazyTypeResolver beanTypeResolver;

  public BeanImportValidator(LazyTypeResolver beanTypeResolver) {
    this.beanTypeResolver = beanTypeResolver;
    this._validationErrors = new ArrayList<String>();
    this._validationWarnings = new ArrayList<String>();
  }

  /**
   * Construct with the default KeyableBean type.
   */
  public BeanImportValidator() {
    // By default the intrinsic type is parameterized with entity.KeyableBean.
    this(new LazyTypeResolver(BeanImportValidator::keyableBeanType));
  }

  // Supports BeanImportValidator()
  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  //Validation Errors are the ones that make the bean invalid, whereas Validation Warnings
  //are only reported to the user and do not affect the outcome of the validation.
  protected List<String> _validationErrors;
  protected List<String> _validationWarnings;

  /**
   * Validate the bean
   * <p/>
   * @param bean the bean to validate
   * @return true, if bean is valid
   */
  public abstract boolean valid(T bean);

  /**
   * Errors and warnings pile up over successive valid() calls until this is called, so call it
   * between beans.
   */
  public void clear() {
    _validationErrors.clear();
    _validationWarnings.clear();
  }

  public void addError(String s) {
    _validationErrors.add(s);
  }

  public void addWarning(String s) {
    _validationWarnings.add(s);
  }

  /**
   * This is a read-only view of the live list, so errors added later show through it.
   */
  public List<String> getValidationErrors() {
    return Collections.unmodifiableList(_validationErrors);
  }

  public List<String> getValidationWarnings() {
    return Collections.unmodifiableList(_validationWarnings);
  }

  /**
   * Returns the runtime type of this validator, parameterized with the validated bean type.
   */
  @Override
  public IType getIntrinsicType() {
    // Returns this validator's type parameterized with the resolved bean type.
    return GosuRuntimeMethods.getType(this).getParameterizedType((IType) beanTypeResolver.get());
  }

}
