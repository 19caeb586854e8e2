package gw.api.policy.period;

import entity.EffDatedBranch;
import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.database.BooleanExpression;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.util.TypeUtil;
import gw.lang.PublishInGosu;

/**
 * Database filters for PolicyPeriod query builders
 */
@PublishInGosu
public class PolicyPeriodQueryFilters {
  /**
   * Filter to restrict the query to return only effdated versions that are "locked".
   *
   * Equivalent to {@code periodQB.compare(EffDatedBranch.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true)}
   *
   */
  public static <T extends KeyableBean> void locked(ISelectQueryBuilder<T> periodQB) {
    checkQueryBuilderType(periodQB);
    periodQB.compare(EffDatedBranch.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
  }

  /**
   * Filter to restrict the query to return only effdated versions that are associated with a modelNumber.
   *
   * Equivalent to {@code periodQB.compare(EffDatedBranch.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null)}
   *
   */
  public static <T extends KeyableBean> void nonNullModel(ISelectQueryBuilder<T> periodQB) {
    checkQueryBuilderType(periodQB);
    periodQB.compare(EffDatedBranch.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null);
  }

  /**
   * Filter to return only the version of each period that considered in force at the time.
   *
   * Equivalent to {@code periodQB.compare(EffDatedBranch.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true)}
   *
   */
  public static <T extends KeyableBean> void inForce(ISelectQueryBuilder<T> periodQB) {
    checkQueryBuilderType(periodQB);
    periodQB.compare(EffDatedBranch.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
  }

  /**
   * Filter to return only versions that are considered bound at the time.
   *
   * Combines filters {@link #locked(ISelectQueryBuilder)} and {@link #nonNullModel(ISelectQueryBuilder)}
   * using a logical AND.
   *
   */
  public static <T extends KeyableBean> void bound(ISelectQueryBuilder<T> periodQB) {
    checkQueryBuilderType(periodQB);
    // Wrapping the two filters in a BooleanExpression keeps them as a single AND term in the
    // query. The Restriction goes back through the public filters, so the type check runs again
    // there.
    periodQB.and(new BoundExpression<T>());
  }

  /**
   * Filter to return only the in-force versions of each period that are considered bound.
   *
   * Combines filters {@link #bound(ISelectQueryBuilder)} and {@link #inForce(ISelectQueryBuilder)}
   * using a logical AND.
   */
  public static <T extends KeyableBean> void boundInForce(ISelectQueryBuilder<T> periodQB) {
    checkQueryBuilderType(periodQB);
    periodQB.and(new BoundInForceExpression<T>());
  }

  /**
   * Every filter first rejects a query builder that is not on PolicyPeriod, with
   * IllegalArgumentException, before it adds any restriction.
   */
  private static <T extends KeyableBean> void checkQueryBuilderType(ISelectQueryBuilder<T> periodQB) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable(PolicyPeriod.TYPE.get(), periodQB.getEntityType())) {
      throw new IllegalArgumentException("Expected a query builder on the PolicyPeriod table.");
    }
  }

  private static final class BoundExpression<T extends KeyableBean> implements BooleanExpression<T> {

    @Override
    public void execute(Restriction<T> restriction) {
      PolicyPeriodQueryFilters.locked(restriction);
      PolicyPeriodQueryFilters.nonNullModel(restriction);
    }
  }

  private static final class BoundInForceExpression<T extends KeyableBean> implements BooleanExpression<T> {

    @Override
    public void execute(Restriction<T> restriction) {
      // Nests bound, so the result is locked AND model number not null AND most recent model.
      PolicyPeriodQueryFilters.bound(restriction);
      PolicyPeriodQueryFilters.inForce(restriction);
    }
  }

}
