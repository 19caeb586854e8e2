/*
 * Builds PolicyTerm queries with one optional filter, the archive state, which is set through a
 * chained with-method. When the base class calls doRestrictQuery, it adds an equality condition on
 * PolicyTermArchiveState only if a state was given. Otherwise this builder leaves the query
 * unrestricted.
 */
package gw.policy;

import entity.PolicyTerm;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;

import typekey.PolicyTermArchiveState;

public class PolicyTermQueryBuilder extends EntityQueryBuilder<PolicyTerm> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveEntityType() {
    // Resolved only when the LazyTypeResolver in the constructor first needs the entity type.
    return TypeSystem.getByFullName("entity.PolicyTerm", "_default_");
  }

  public PolicyTermQueryBuilder() {
    super(new LazyTypeResolver(PolicyTermQueryBuilder::resolveEntityType));
  }

   /**
    * Null until withPolicyTermArchiveState is called; while null, there is no archive-state
    * condition.
    */
   PolicyTermArchiveState _policyTermArchiveState;

   public PolicyTermQueryBuilder withPolicyTermArchiveState(PolicyTermArchiveState value) {
    this._policyTermArchiveState = value;
    return this;
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {
    if(_policyTermArchiveState != null) {
      // Compares the column directly with the typekey value rather than with a code or an ID.
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.PolicyTerm", "_default_"), "PolicyTermArchiveState"), Relop.Equals, _policyTermArchiveState);
    }
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the Gosu runtime type of this builder instance.
    return GosuRuntimeMethods.getType(this);
  }

}
