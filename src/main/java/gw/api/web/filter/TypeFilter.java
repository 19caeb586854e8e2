/*
 * Narrows a query to the entity type bound to T, which is resolved at run time, and lets every
 * object through the in-memory check.
 */
package gw.api.web.filter;

import entity.KeyableBean;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public abstract class TypeFilter<T extends KeyableBean> extends NewQueryBasedQueryFilter<T> implements IGosuClassObject {
  static {
    // Runs once when the class loads, before any instance exists.
    GosuClassPathThing.init();
  }

  /**
   * Resolves T on demand; the no-argument constructor binds it to entity.KeyableBean.
   */
  final LazyTypeResolver typeparam$T;

  public TypeFilter(LazyTypeResolver resolver) {
    typeparam$T = resolver;
  }

  private static IType keyableBeanType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  public TypeFilter() {
    this(new LazyTypeResolver(TypeFilter::keyableBeanType));
  }

  @Override
  public boolean applyTypedFilter(KeyableBean obj) {
    // All filtering happens in the query, so every object passes here.
    return true;
  }

  @Override
  public IQuery<T> filterNewQuery(IQuery<T> query) {
    // Uses the query as it is when it already is an IQueryBuilder or is null. Otherwise it coerces
    // the query to an IQueryBuilder parameterized on T.
    IQueryBuilder q = query instanceof IQueryBuilder || query == null ? (IQueryBuilder) query : (IQueryBuilder) TypeAsTransformer.coerceValue(query, TypeSystem.getByFullName("gw.api.database.IQueryBuilder", "_default_").getParameterizedType(new IType[]{(IType) typeparam$T.get()}), RuntimeCoercer.instance());
    q.cast((IEntityType) TypeAsTransformer.coerceValue((IType) typeparam$T.get(), TypeSystem.getByFullName("gw.entity.IEntityType", "_default_"), RuntimeCoercer.instance()));
    return query;
  }

  @Override
  public IType getIntrinsicType() {
    // Reports this class parameterized on the resolved T.
    return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType) typeparam$T.get()});
  }
}
