/*
 * Configures the shared period query builder with PolicyPeriodSummary as its entity type and this
 * class as its builder type, both resolved lazily. It also overrides the type the base uses to
 * build selects, so the result type and the queried type differ.
 */
package gw.policy;

import entity.PolicyPeriodSummary;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyPeriodSummaryQueryBuilder extends PolicyPeriodQueryBuilderBase<PolicyPeriodSummary, PolicyPeriodSummaryQueryBuilder> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveEntityType() {
    // Resolved only when the LazyTypeResolver in the constructor is first asked for the type.
    return TypeSystem.getByFullName("entity.PolicyPeriodSummary", "_default_");
  }

  public PolicyPeriodSummaryQueryBuilder() {
    super(new LazyTypeResolver(PolicyPeriodSummaryQueryBuilder::resolveEntityType), new SimpleTypeLazyTypeResolver("gw.policy.PolicyPeriodSummaryQueryBuilder", "_default_"));
  }


  // Selects are run against PolicyPeriod rather than the summary type
  @Override
  protected IType getSelectQueryBuilderType() {
    // Any restriction that the base adds must therefore name PolicyPeriod properties, not summary
    // properties.
    return TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the Gosu runtime type of this builder instance.
    return GosuRuntimeMethods.getType(this);
  }

}
