package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.AuditInformation;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.api.domain.RefersOutOfDomainGraph;
import gw.api.domain.account.AccountSyncable;
import gw.api.productmodel.SeriesAuditSchedulePattern;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;
import java.util.Set;

import typekey.BillingMethod;

/**
 * Plugin with hooks into the lifecycle of policy periods and their branches.
 */
@PublishInGosu
public interface IPolicyPeriodPlugin extends InternalPlugin {

  /**
   * Gets called after changes from a branch have been applied to the base period through promote or merge.
   * @param basePolicyPeriod the base period that the changes from branch have been applied to
   * @param branch the branch that was merged
   */
  public void postApplyChangesFromBranch(PolicyPeriod basePolicyPeriod, PolicyPeriod branch);

  /**
   * Entities of these types are not copied when a branch is created in a new period. The next
   * method covers new branches instead, and the two sets can differ.
   */
  public Set<IEntityType> returnTypesToNotCopyOnNewPeriod();

  // Types that should not be copied on a new branch.
  public Set<IEntityType> returnTypesToNotCopyOnNewBranch();

  /**
   * Returns types that should not be date sliced when applying a diff
   */
  public Set<IEntityType> returnTypesToNotDateSliceOnApplyDiff(PolicyPeriod branch);

  /**
   * Decides whether a property change on target may be date sliced. Returning false keeps the
   * change from producing a new slice for that bean.
   */
  public boolean canDateSliceOnPropertyChange(KeyableBean target);

  /**
   * This is called after the period window has been set.
   *
   * @param policyPeriod
   * @param newPeriodStart
   * @param newPeriodEnd
   */
  public void postSetPeriodWindow(PolicyPeriod policyPeriod, Date newPeriodStart, Date newPeriodEnd);

  /**
   * This is called after the period has had currency set on key objects.
   *
   * @param policyPeriod
   */
  public void initializeCurrencies(PolicyPeriod policyPeriod);

  /**
   * This is called in the new period case.  At this point all the entities for the branch have been copied from
   * the source branch.
   *
   * @param branch
   */
  public void postCreateDraftBranchInNewPeriod(PolicyPeriod branch);

  /**
   * This is called in the rewrite same period case.  At this point all the entities for the branch have been copied from
   * the source branch.
   *
   * @param branch
   */
  public void postCreateDraftBranchInSamePeriod(PolicyPeriod branch);

  /**
   * This is called in the multi version job case.  At this point all the entities for the branch have been copied from
   * the source branch.  This method should use any logic specific to the new branch (like carrying over any
   * reference date checked existing records).
   *
   * @param branch
   */
  public void postCreateDraftMultiVersionJobBranch(PolicyPeriod branch);

  // Called on a policy period that has been copied into a new policy
  public void postCopyBranchIntoNewPolicy(PolicyPeriod newPolicyPeriod);

  /**
   * This is called to perform whatever actions we want to make on the new preempting branch when after date slicing has occurred on
   * the original branch and all copies have been made as part of that cancellation operation.
   * @param cancellationBranch
   * @param newBranchCopyingPreemption
   */
  public void postCreateNewBranchForPreemption(PolicyPeriod cancellationBranch, PolicyPeriod newBranchCopyingPreemption);

  /**
   * This is called after a Mid Term Change/Edit Policy Effective Date is performed and new/cancelled records have been recalculated
   * @param originalBranch
   * @param transferredBranch
   */
  public void postCreateNewBranchForChangeEditEffectiveDate(PolicyPeriod originalBranch, PolicyPeriod transferredBranch);

  /**
   * This is called after the period has been created for a non-quoted/priced policy.
   *
   * @param policyPeriod
   */
  public void postCreateInitialBranch(PolicyPeriod policyPeriod);

  /**
   * Called on the branch before promotion. postApplyChangesFromBranch is called after the changes
   * reach the base period, so state prepared here is visible to that later hook.
   */
  public void prePromote(PolicyPeriod branch);

  /**
   * Gets called to determine the written date of a policy transaction.  Returns null if written date is the same as the transaction date.
   * @param period the period which the transaction is applied to
   * @param prevTransaction previous transaction (will be null for new submission)
   */
  public Date determineWrittenDate(PolicyPeriod period, Transaction prevTransaction);

  /**
   * Gets called to return the supported billing methods for the policy period.
   */
  public BillingMethod[] getSupportedBillingMethods(PolicyPeriod policyPeriod);

  /**
   * Get all possible billing methods that could apply to policy.
   */
  public BillingMethod[] getSupportedBillingMethods();

  /**
   * Determines if the final audit condition requires that the audit information is present for the final audit to be allowed
   * to proceed.  Returns true if an audit execution audit schedule can proceed without producing an AuditInformation (aka Audit Info).
   * Returning false will mean that the final audit will create a manual audit task to populate the missing Audit Info record always.
   *
   * @param period the audited periods
   * @param auditInfo the audit information of the period
   */
  public boolean canWaiveNonreportingFinalAudit(PolicyPeriod period, AuditInformation auditInfo);

  /**
   * Returns the audit dates for the period under the given series audit schedule pattern.
   * canWaiveNonreportingFinalAudit decides separately whether the final audit needs Audit Info.
   */
  public List<Date> computeAuditDates(PolicyPeriod policyPeriod, SeriesAuditSchedulePattern auditSchedulePattern);

  // Returns all account syncables of the period
  public AccountSyncable[] getAllAccountSyncables(PolicyPeriod policyPeriod);

  /*
  * Returns a collection of all PL RefersOutOfDomainGraph on the IPolicyPeriodPlugin
  * to configure RefersOutOfDomainGraphBuilder.
  */
  public List<RefersOutOfDomainGraph> getTrackedOutOfGraphReferences(PolicyPeriod policyPeriod);


  /**
   * Returns a collection of all PL DenormalizedFKOutOfDomainGraph on IPolicyPeriodPlugin
   * to configure DenormalizedFKOutOfDomainGraphBuilder
   */
  public List<DenormalizedFKOutOfDomainGraph> getDenormalizedOutOfGraphReferences(PolicyPeriod policyPeriod);

  /**
   * This is used to return a string to be used for the policy number if the user has not provided one.
   * @return the string to be used
   */
  public String getUnassignedPolicyNumberIdentifier();
}
