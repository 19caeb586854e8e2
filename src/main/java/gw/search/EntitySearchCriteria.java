package gw.search;

import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.util.DisplayableException;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.io.Serializable;

public abstract class EntitySearchCriteria<T extends KeyableBean> implements Serializable, IGosuClassObject {
  final LazyTypeResolver typeResolverT;

  static {
    GosuClassPathThing.init();
  }

  public EntitySearchCriteria(LazyTypeResolver typeResolverT) {
    this.typeResolverT = typeResolverT;
  }

  public EntitySearchCriteria() {
    this(new LazyTypeResolver(EntitySearchCriteria::resolveEntityType));
  }

  private static gw.lang.reflect.IType resolveEntityType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  /**
   * If the search criteria is invalid, this method will return a String detailing
   * the search criteria errors so they can be presented to the user.  Returns null
   * if everything is valid.
   */
  protected abstract String getInvalidSearchCriteriaMessage();

  /**
   * Criteria are valid when the subclass reports no error message.
   */
  public final boolean isHasValidSearchCriteria() {
    return getInvalidSearchCriteriaMessage() == null;
  }

  /**
   * If the minimum search criteria is not met, this method will return a String
   * detailing the minimum search criteria so it can be presented to the user.
   * Returns null if the minmum criteria is met.
   */
  protected abstract String getMinimumSearchCriteriaMessage();

  public final boolean isHasMinimumSearchCriteria() {
    return getMinimumSearchCriteriaMessage() == null;
  }

  protected abstract IQueryBeanResult<Bean> doSearch();

  /**
   * Perform the query and return the result
   */
  public final gw.api.database.IQueryBeanResult<T> performSearch() {
    // Validity is checked before the minimum criteria, so an invalid-criteria message takes
    // precedence. Each message getter is called again to build the exception, so it must give the
    // same result on repeated calls.
    if (!isHasValidSearchCriteria()) {
      throw new DisplayableException(getInvalidSearchCriteriaMessage());
    }
    if (!isHasMinimumSearchCriteria()) {
      throw new DisplayableException(getMinimumSearchCriteriaMessage());
    }
    IQueryBeanResult result = doSearch();
    // A null or IQueryBeanResult result is returned as is under an unchecked cast. Anything else
    // is coerced to IQueryBeanResult of the resolved type.
    return ((IQueryBeanResult<T>) (result instanceof IQueryBeanResult || result == null ? result : TypeAsTransformer.coerceValue(result, TypeSystem.getByFullName("gw.api.database.IQueryBeanResult", "_default_").getParameterizedType(((gw.lang.reflect.IType) typeResolverT.get())), RuntimeCoercer.instance())));
  }

  @Override()
  public gw.lang.reflect.IType getIntrinsicType() {
    // Reports this class parameterized by the resolved element type, which is KeyableBean by
    // default.
    return GosuRuntimeMethods.getType(this).getParameterizedType(((gw.lang.reflect.IType) typeResolverT.get()));
  }
}
