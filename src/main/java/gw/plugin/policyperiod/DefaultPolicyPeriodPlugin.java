package gw.plugin.policyperiod;

import entity.AuditInformation;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.api.domain.RefersOutOfDomainGraph;
import gw.api.domain.account.AccountSyncable;
import gw.api.productmodel.SeriesAuditSchedulePattern;
import gw.api.util.DateUtil;
import gw.api.web.util.PCDateUtil;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import typekey.AuditFrequency;
import typekey.AuditIntervalComputeType;
import typekey.BillingMethod;

/**
 * The policy period plugin used when no other is configured. Its lifecycle hooks add nothing to
 * what the period's own code does: every type is copied and date sliced, every property change
 * may be date sliced, a transaction is written on its transaction date, no account syncables or
 * out-of-graph references are tracked, and every billing method is offered. A final audit is never
 * waived without Audit Info, and a series audit schedule ends an audit period every month or
 * quarter of the policy period.
 */
public class DefaultPolicyPeriodPlugin implements IPolicyPeriodPlugin {
  static final String UNASSIGNED_POLICY_NUMBER = "Unassigned";

  @Override
  public void postApplyChangesFromBranch(PolicyPeriod basePolicyPeriod, PolicyPeriod branch) {
  }

  @Override
  public Set<IEntityType> returnTypesToNotCopyOnNewPeriod() {
    return Collections.emptySet();
  }

  @Override
  public Set<IEntityType> returnTypesToNotCopyOnNewBranch() {
    return Collections.emptySet();
  }

  @Override
  public Set<IEntityType> returnTypesToNotDateSliceOnApplyDiff(PolicyPeriod branch) {
    return Collections.emptySet();
  }

  @Override
  public boolean canDateSliceOnPropertyChange(KeyableBean target) {
    return true;
  }

  @Override
  public void postSetPeriodWindow(PolicyPeriod policyPeriod, Date newPeriodStart, Date newPeriodEnd) {
  }

  @Override
  public void initializeCurrencies(PolicyPeriod policyPeriod) {
  }

  @Override
  public void postCreateDraftBranchInNewPeriod(PolicyPeriod branch) {
  }

  @Override
  public void postCreateDraftBranchInSamePeriod(PolicyPeriod branch) {
  }

  @Override
  public void postCreateDraftMultiVersionJobBranch(PolicyPeriod branch) {
  }

  @Override
  public void postCopyBranchIntoNewPolicy(PolicyPeriod newPolicyPeriod) {
  }

  @Override
  public void postCreateNewBranchForPreemption(PolicyPeriod cancellationBranch, PolicyPeriod newBranchCopyingPreemption) {
  }

  @Override
  public void postCreateNewBranchForChangeEditEffectiveDate(PolicyPeriod originalBranch, PolicyPeriod transferredBranch) {
  }

  @Override
  public void postCreateInitialBranch(PolicyPeriod policyPeriod) {
  }

  @Override
  public void prePromote(PolicyPeriod branch) {
  }

  @Override
  public Date determineWrittenDate(PolicyPeriod period, Transaction prevTransaction) {
    return null;
  }

  @Override
  public BillingMethod[] getSupportedBillingMethods(PolicyPeriod policyPeriod) {
    return getSupportedBillingMethods();
  }

  @Override
  public BillingMethod[] getSupportedBillingMethods() {
    return BillingMethod.getTypeKeys();
  }

  @Override
  public boolean canWaiveNonreportingFinalAudit(PolicyPeriod period, AuditInformation auditInfo) {
    return false;
  }

  /**
   * The end dates of the audit periods, in order. Policy-month intervals count from the period
   * start; calendar-month intervals end on the pattern's round day of the month (the 1st when it
   * has none). A first interval shorter than the minimum audit period length, in days, is joined to
   * the next; the last interval ends at the period end and is left out when the pattern says so.
   */
  @Override
  public List<Date> computeAuditDates(PolicyPeriod policyPeriod, SeriesAuditSchedulePattern auditSchedulePattern) {
    Date start = policyPeriod.getPeriodStart();
    Date end = policyPeriod.getPeriodEnd();
    int months = AuditFrequency.TC_QUARTERLY.equals(auditSchedulePattern.getFrequency()) ? 3 : 1;
    boolean calendarMonth = AuditIntervalComputeType.TC_CALENDARMONTH.equals(auditSchedulePattern.getIntervalComputationType());
    int roundDay = auditSchedulePattern.getCalendarMonthRoundDate() == null ? 1 : auditSchedulePattern.getCalendarMonthRoundDate();
    Integer minimumDays = auditSchedulePattern.getMinimumAuditPeriodLength();

    // the first calendar round day after the period start
    Date firstRoundDay = PCDateUtil.setToDayOfMonth(start, roundDay);
    if (PCDateUtil.compareIgnoreTime(firstRoundDay, start) <= 0) {
      firstRoundDay = PCDateUtil.setToDayOfMonth(DateUtil.addMonths(firstRoundDay, 1), roundDay);
    }

    List<Date> dates = new ArrayList<Date>();
    for (int step = 0; ; step++) {
      Date date = calendarMonth
          ? PCDateUtil.setToDayOfMonth(DateUtil.addMonths(firstRoundDay, step * months), roundDay)
          : PCDateUtil.addMonthsWithEndOfMonthReconciliation(start, (step + 1) * months);
      if (PCDateUtil.compareIgnoreTime(date, end) >= 0) {
        break;
      }
      if (dates.isEmpty() && minimumDays != null && DateUtil.daysBetween(start, date) < minimumDays) {
        continue;
      }
      dates.add(date);
    }
    if (!Boolean.TRUE.equals(auditSchedulePattern.getExcludeLastAuditPeriod())) {
      dates.add(end);
    }
    return dates;
  }

  @Override
  public AccountSyncable[] getAllAccountSyncables(PolicyPeriod policyPeriod) {
    return new AccountSyncable[0];
  }

  @Override
  public List<RefersOutOfDomainGraph> getTrackedOutOfGraphReferences(PolicyPeriod policyPeriod) {
    return Collections.emptyList();
  }

  @Override
  public List<DenormalizedFKOutOfDomainGraph> getDenormalizedOutOfGraphReferences(PolicyPeriod policyPeriod) {
    return Collections.emptyList();
  }

  @Override
  public String getUnassignedPolicyNumberIdentifier() {
    return UNASSIGNED_POLICY_NUMBER;
  }
}
