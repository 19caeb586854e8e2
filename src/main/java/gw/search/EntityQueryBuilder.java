/*
 * Produces select queries for an entity type that is resolved lazily and defaults to KeyableBean.
 * build creates a query for that type and passes it through restrictQuery. restrictQuery checks
 * the query's entity type, then lets the subclass add conditions in doRestrictQuery before
 * returning the same query object.
 */
package gw.search;

import entity.KeyableBean;

import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

public abstract class EntityQueryBuilder<T extends KeyableBean> implements IEntityQueryBuilder, IGosuClassObject {
  final LazyTypeResolver typeResolverT;

  static {
    GosuClassPathThing.init();
  }

  public EntityQueryBuilder(LazyTypeResolver typeResolverT) {
    this.typeResolverT = typeResolverT;
  }

  public EntityQueryBuilder() {
    // Without a resolver, the type resolves to entity.KeyableBean on first use.
    this(new LazyTypeResolver(EntityQueryBuilder::resolveEntityType));
  }

  private static gw.lang.reflect.IType resolveEntityType() {
    return TypeSystem.getByFullName("entity.KeyableBean", "_default_");
  }

  protected abstract void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder);

  protected gw.lang.reflect.IType getSelectQueryBuilderType() {
    return (gw.lang.reflect.IType) typeResolverT.get();
  }

  public final gw.api.database.ISelectQueryBuilder<Bean> restrictQuery(gw.api.database.ISelectQueryBuilder<Bean> query) {
    // A query whose entity type fails the assignability check against the resolved type is
    // rejected before doRestrictQuery sees it.
    if (!TypeUtil.isNominallyOrStructurallyAssignable(query == null ? (IEntityType) null : query.getEntityType(), getSelectQueryBuilderType())) {
      throw new IllegalArgumentException("The selectQueryBuilder must be of type " + getSelectQueryBuilderType() + " but got " + (query == null ? (IEntityType) null : query.getEntityType()));
    }
    doRestrictQuery(query);
    return query;
  }

  @Override()
  public final gw.api.database.ISelectQueryBuilder<Bean> build() {
    // The query is made for the same resolved type that restrictQuery checks against.
    return restrictQuery(GWQueryCoreEnhancement.make(typeResolverT, ((gw.lang.reflect.IType) typeResolverT.get())));
  }

  @Override()
  public gw.lang.reflect.IType getIntrinsicType() {
    // The reported type is parameterized with the resolved entity type.
    return GosuRuntimeMethods.getType(this).getParameterizedType(((gw.lang.reflect.IType) typeResolverT.get()));
  }
}
