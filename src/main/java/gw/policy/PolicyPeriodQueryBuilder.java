/*
 * Specializes the shared period query builder for PolicyPeriod entities. The constructor gives the
 * base two lazy type resolvers: one for the entity type being queried and one for this builder's
 * own Gosu type.
 */
package gw.policy;

import entity.PolicyPeriod;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyPeriodQueryBuilder extends PolicyPeriodQueryBuilderBase<PolicyPeriod, PolicyPeriodQueryBuilder> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveEntityType() {
    // Looked up only when the LazyTypeResolver is first asked for the type, not at construction.
    return TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");
  }

  public PolicyPeriodQueryBuilder() {
    // The second resolver names this class so that the base can report the concrete builder type.
    super(new LazyTypeResolver(PolicyPeriodQueryBuilder::resolveEntityType), new SimpleTypeLazyTypeResolver("gw.policy.PolicyPeriodQueryBuilder", "_default_"));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
