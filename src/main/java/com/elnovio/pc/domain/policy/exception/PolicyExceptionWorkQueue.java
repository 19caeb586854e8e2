/*
 * Runs the policy exception rule set over policy periods that have not been checked recently and
 * records when each was checked. findTargets builds the candidate query: periods with no
 * PolicyException row or one whose check time is older than a threshold, limited to unarchived
 * terms and then narrowed by the subclass through restrictPolicyPeriods. Each work item is then
 * handled in its own system transaction that loads the period, invokes the rule set found by name,
 * and creates or updates the period's PolicyException check time. Subclasses supply the threshold
 * in days and the extra restrictions.
 */
package com.elnovio.pc.domain.policy.exception;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.batchprocessing.BatchProcessUtil;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.rule.InternalRuleSetCaller;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;

import entity.PolicyException;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.StandardWorkItem;

import gw.api.database.BooleanExpression;
import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.util.GWRunnable;

import java.util.Date;
import java.util.Iterator;

import typekey.BatchProcessType;
import typekey.PolicyTermArchiveState;

public abstract class PolicyExceptionWorkQueue extends PCBulkInsertWorkQueueBase<PolicyPeriod> {
  /**
   * Fully qualified type name, resolved through the type system on each work item.
   */
  public static final String EXCEPTION_RULESET_TYPENAME = "rules.Exception.PolicyExceptionRules";


  public PolicyExceptionWorkQueue(BatchProcessType type) {
    super(type, StandardWorkItem.TYPE.get(), PolicyPeriod.TYPE.get());
  }

  @Override
  public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
    // Loading the period, running the rules and writing the check time all happen inside this one
    // transaction, in that order.
    ServerDependencies.getTransactionManager().execute(new SystemServiceTransaction(new GWRunnable() {
      @Override
      public void run() throws Exception {
        EntityBundleImpl bundle = ServerDependencies.getTransactionManager().getSession().getBundle();
        PolicyPeriod policyPeriod = (PolicyPeriod) loadBeanFromStandardItem(standardWorkItem, PolicyPeriod.TYPE.get(), bundle);
        IType rulesetType = TypeSystem.getByFullName(EXCEPTION_RULESET_TYPENAME);
        runRuleset(policyPeriod, rulesetType);
        // The work item's business creation time, not the current time, becomes the new check
        // time.
        updateExceptionHistory(policyPeriod, standardWorkItem.getBusinessCreationTime());
      }
    }));
  }

  protected void runRuleset(PolicyPeriod policyPeriod, IType rulesetType) {
    InternalRuleSetCaller.invokeWithType(policyPeriod, rulesetType);
  }

  @Override
  protected Iterator<PolicyPeriod> findTargets(IQueryBuilder query) {
    buildQueryToFindPolicyPeriods(query);
    // Assumes the builder passed in is also an IQuery, since the cast is needed to select from it.
    return ((IQuery) query).select().iterator();
  }

  protected final void buildQueryToFindPolicyPeriods(final IQueryBuilder<PolicyPeriod> q) {
    int thresholdDays = getThresholdDays();
    // The long literal keeps the multiplication in long arithmetic; with 7 days the date is now
    // minus 604,800,000 ms plus 3,600,000 ms, that is 6 days 23 hours ago.
    final Date thresholdDate = new Date(PLDependencies.getSystemClock().currentTimeMillis() - thresholdDays * 86400000L

            + 1000 * 60 * 60 // Add an hour to allow for a DST shift.
    );
    // The outer join keeps periods that have no PolicyException row; for those the joined columns
    // are null.
    final Table policyExceptionTable = q.outerJoin((ILinkPropertyInfo) PolicyException.POLICYPERIOD_PROP.get());

    // Matches periods never checked, where the joined POLICYPERIOD column is null, or last checked
    // before thresholdDate.
    q.or(new BooleanExpression<PolicyPeriod>() {
      @Override
      public void execute(Restriction restriction) {
        restriction.compare(policyExceptionTable.getColumnRef(PolicyException.POLICYPERIOD_PROP.get()), Relop.Equals, null);
        restriction.compare(policyExceptionTable.getColumnRef(PolicyException.EXCHECKTIME_PROP.get()), Relop.LessThan, thresholdDate);
      }
    });
    // Policy term must not be archived
    final Table<PolicyPeriod> policyTermTable = q.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get());
    policyTermTable.compare(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), Relop.Equals, PolicyTermArchiveState.TC_NOTARCHIVED);

    // Subclass restrictions run last, on the same query as the shared criteria.
    restrictPolicyPeriods(q);
  }

  protected abstract int getThresholdDays();

  protected abstract void restrictPolicyPeriods(IQueryBuilder<PolicyPeriod> policyPeriodQuery);

  /**
   * Selects with chunked fetching at the default background chunk size and returns only keys; the
   * count is built only when trace logging is enabled.
   */
  protected final Iterator<Key> setFetchIdsAndLogPolicyPeriodCount(Query<PolicyPeriod> query) {
    final IQueryBeanResult<PolicyPeriod> qp = query.select();
    InternalMethods.asIQueryResultInternal(qp).setChunkingProcessor(BatchProcessUtil.BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE);
    if (PLLoggerCategory.SERVER_BATCHPROCESS.isTraceEnabled()) {
      StringBuffer sb = new StringBuffer(100);
      sb.append("Found ").append(qp.getCount());
      sb.append(" PolicyPeriods to run exception rules from \"");
      sb.append(this.getClass().getSimpleName()).append("\"");

      PLLoggerCategory.SERVER_BATCHPROCESS.trace(sb.toString());
    }
    return qp.keyIterator();
  }

  /**
   * Returns its argument unchanged.
   */
  protected final Object translateDeferredToActionable(Object obj) throws TransactionException {
    return obj;
  }

  private void updateExceptionHistory(PolicyPeriod policyPeriod, Date timeStamp) {
    PolicyException policyEx = findPolicyException(policyPeriod);
    Bundle bundle = policyPeriod.getBundle();
    // An existing row is added to the period's bundle so it can be changed; the returned instance
    // is the one to modify.
    if (policyEx != null) {
      policyEx = (PolicyException) bundle.add(policyEx);
    } else {
      // A new row is linked to the period by setting its ID directly.
      policyEx = (PolicyException) bundle.newBeanInstance(PolicyException.TYPE.get());
      com.elnovio.pc.system.internal.InternalMethods.internal(policyEx).setPolicyPeriodID(policyPeriod.getID());
    }
    policyEx.setExCheckTime(timeStamp);
  }


  private PolicyException findPolicyException(PolicyPeriod policyPeriod) {
    Query<PolicyException> q = Queries.createQuery(PolicyException.TYPE.get());
    q.compare(PolicyException.POLICYPERIOD_PROP.get(), Relop.Equals, policyPeriod.getID());
    // A null result means the period has no PolicyException row yet, which sends
    // updateExceptionHistory to the create branch.
    return q.select().getAtMostOneRow();
  }
}
