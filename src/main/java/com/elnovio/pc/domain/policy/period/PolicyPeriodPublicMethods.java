package com.elnovio.pc.domain.policy.period;

import com.elnovio.pc.domain.note.NoteContainer;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.system.entity.proxy.BasedOnHandling;
import com.elnovio.pl.system.util.DateRange;

import entity.AccountLocation;
import entity.Address;
import entity.Audit;
import entity.AuditInformation;
import entity.Cancellation;
import entity.Contact;
import entity.Cost;
import entity.Document;
import entity.EffDated;
import entity.Issuance;
import entity.Job;
import entity.LossFinancials;
import entity.Note;
import entity.Organization;
import entity.Policy;
import entity.PolicyAddress;
import entity.PolicyChange;
import entity.PolicyContactRole;
import entity.PolicyLine;
import entity.PolicyLocation;
import entity.PolicyNamedInsured;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.PolicyPriNamedInsured;
import entity.PolicySecNamedInsured;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.Submission;
import entity.Transaction;
import entity.UWCompany;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.diff.DiffItem;
import gw.api.domain.account.AccountSyncable;
import gw.api.domain.document.DocumentContainer;
import gw.api.job.IJobProcess;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.plugin.billing.PaymentPlanData;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import typekey.DiffReason;
import typekey.DocumentType;
import typekey.Jurisdiction;
import typekey.PolicyPeriodCloneStatus;
import typekey.RIRecalcReason;
import typekey.TermType;
import typekey.UWCompanyCode;
import typekey.Workflow;
import typekey.WorkflowTriggerKey;

/**
 * Declares domain-visible methods of PolicyPeriod, published to Gosu and extending the note and
 * document container interfaces. Most members are abstract and cover quoting, lines, locations,
 * jobs, branches, workflows, contacts, diffs, costs and out-of-sequence slices. Two shared
 * constants are also held here: a finder whose anonymous implementation queries periods by policy
 * number and term number, and the status helper singleton. A nested callback interface for account
 * syncables closes the declaration.
 */
@EntityInterface( InterfaceVisibility.DOMAIN )
@PublishInGosu
public interface PolicyPeriodPublicMethods extends NoteContainer, DocumentContainer
{

  // For looking up PolicyPeriod instances
  interface PolicyPeriodFinder
  {
    /**
     * Returns a query result rather than a single period, so a caller can get zero or several
     * matches.
     */
    IQueryBeanResult<PolicyPeriod> findByPolicyNumberAndTerm( String policyNumber, int termNumber );
  }

  /**
   * Interface fields are implicitly public static final, so this anonymous finder is created once
   * and shared by every use of PolicyPeriodPublicMethods.finder.
   */
  PolicyPeriodFinder finder = new PolicyPeriodFinder()
  {
    @Override
    public IQueryBeanResult<PolicyPeriod> findByPolicyNumberAndTerm( String policyNumber, int termNumber )
    {
      // Starts an unfiltered query over the PolicyPeriod entity type; the two compare calls below
      // narrow it.
      Query<PolicyPeriod> q = Queries.createQuery( PolicyPeriod.TYPE.get() );
      q.compare( PolicyPeriod.POLICYNUMBER_PROP.get(), Relop.Equals, policyNumber );
      // Both equality conditions apply together. For policy number P and term 2, only periods with
      // number P and term 2 match; a period of P in term 1 is excluded.
      q.compare( PolicyPeriod.TERMNUMBER_PROP.get(), Relop.Equals, termNumber );

      return q.select();
    }
  };

  /**
   * Exposes PolicyPeriodStatusHelper.instance under this interface as another implicitly static
   * constant, so both names refer to the same object.
   */
  PolicyPeriodStatusHelper statuses = PolicyPeriodStatusHelper.instance;

  /**
   * Deprecated; it has the same Boolean-plus-Callable<String> parameters as setDoNotDestroy below.
   */
  @Deprecated
  void setDoNotPurge( Boolean bool, Callable<String> callable );

  void setDoNotDestroy( Boolean bool, Callable<String> callable );

  /**
   * The quoting methods are declared as start, finish rating, finish quoting, finish post-rating
   * quoting and unlock. The interface does not enforce that sequence, so any other order is
   * handled by the implementation.
   */
  void startQuoting();

  void finishRating();

  void finishQuoting();

  void finishPostRatingQuoting();

  void unlockFromQuoting();

  /**
   * Returns a query result, whereas the overload taking a DocumentType returns an array.
   */
  IQueryBeanResult<Document> getDocuments();

  String genNewPeriodPolicyNumber();

  Organization getProducerOfRecord();

  void syncComputedValues();

  boolean isInSamePeriod( PolicyPeriod period );

  void createPolicyLine( PolicyLinePattern linePattern );

  void removePolicyLine( PolicyLinePattern linePattern );

  void initializeLocationAutoNumberSequence( Bundle bundle );

  PolicyLine getLine( PolicyLinePattern policyLinePattern );

  boolean getLineExists( PolicyLinePattern linePattern );

  void updateTerritoryCodes();

  PolicyLocation newLocation();

  void removeLocation( PolicyLocation loc );

  void addAndNumberLocation( PolicyLocation location );

  PolicyLocation[] getCurrentAndFutureLocations();

  boolean canRemoveLocation( PolicyLocation loc );

  void removeUnusedLocations();

  PolicyLocation getPrimaryLocation();

  void setPrimaryLocation( PolicyLocation loc );

  /**
   * Overload of the no-argument newLocation that takes an AccountLocation argument.
   */
  PolicyLocation newLocation( AccountLocation accLoc );

  void updateOfficialIDs();

  void setTermType( TermType type );

  Date getEndOfCoverageDate();

  TermType getTermType();

  void cancel( Date cancellationDate );

  void uncancel();

  Submission getSubmission();

  Issuance getIssuance();

  Rewrite getRewrite();

  RewriteNewAccount getRewriteNewAccount();

  Renewal getRenewal();

  Reinstatement getReinstatement();

  PolicyChange getPolicyChange();

  Cancellation getCancellation();

  Audit getAudit();

  AuditInformation[] getAuditInformations();

  Cancellation getRelatedCancellationJob();

  /**
   * The result is a Set, so a company that serves several states appears once.
   */
  Set<UWCompany> getUWCompaniesForStates( boolean includeOutOfSequence );

  LossFinancials getLossFinancials();

  Document[] getDocuments( DocumentType keyword );

  Document getLatestDocumentOfType( DocumentType type );

  boolean hasDocument( DocumentType type );

  PolicyPeriod getBasedOn();

  /**
   * The same-period branch takes only an effective date, while the new-period variant below takes
   * both a start and an end date.
   */
  PolicyPeriod createDraftBranchInSamePeriod( Date effectiveDate );

  PolicyPeriod createDraftBranchInNewPeriod( Date periodStart, Date periodEnd );

  // For multi-version jobs only
  PolicyPeriod createDraftMultiVersionJobBranch();

  /**
   * Of the two overloads, this one omits the BasedOnHandling argument that the next one takes.
   */
  PolicyPeriod copyBranchIntoNewPolicy( Policy copyToPolicy );

  PolicyPeriod copyBranchIntoNewPolicy( Policy copyToPolicy, BasedOnHandling basedOnHandling );

  PolicyPeriod createNewBranchForPreemption();

  void completeActiveWorkflow();

  /**
   * Clones this branch so that its effective date can be edited.
   */
  PolicyPeriod cloneBranchForEditingEffectiveDate();

  void promoteBranch( boolean movePeriods );

  boolean hasFutureRenewals();

  PolicyPeriod getNextRenewal();

  List<PolicyPeriod> getFutureRenewals();

  void lockBranch();

  void updateTermNumber();

  PolicyPeriodWorkflow createActiveWorkflow( Workflow workflow );

  PolicyPeriodWorkflow createWorkflow( Workflow workflow );

  boolean hasActiveWorkflow();

  boolean isTriggerAvailable( WorkflowTriggerKey triggerKey );

  void invokeTrigger( WorkflowTriggerKey triggerKey );

  /**
   * Adds a doNotApplyGuards flag that the single-argument overload does not expose.
   */
  void invokeTrigger( WorkflowTriggerKey triggerKey, boolean doNotApplyGuards );

  boolean isActive();

  boolean isValidQuote();

  boolean isValidRate();

  boolean isOnlyActivePeriod();

  PolicyPeriod getFirstPeriodInTerm();

  PolicyPeriod getLatestPeriod();

  Note newNote();

  Offering getOffering();

  void setOffering( Offering offering );

  List<? extends ProductModelSyncIssue> checkPolicyLinesAgainstProductModel();

  List<? extends ProductModelSyncIssue> checkOfferingAgainstProductModel();

  UWCompanyCode getUWCompanyCode();

  /**
   * Gets an array of policy periods that have been preempted by this policy period.
   */
  PolicyPeriod[] getPreemptionsOfThisPeriod();

  /**
   * Gets the policy periods that would be preempted by promoting this policy period.
   */
  PolicyPeriod[] getPreemptedPeriodsIfBoundNow();

  /**
   * Gets the jobs that would be preempted by promoting this policy period.
   */
  Job[] getPreemptedJobsIfBoundNow();

  /**
   * Returns true if there are any preemptions that have not been handled.
   */
  boolean hasAnyUnhandledPreemptions();

  /**
   * The role type is written as typekey.PolicyContactRole because the simple name
   * PolicyContactRole is already imported from entity for the return type.
   */
  PolicyContactRole addNewPolicyContactRoleForContact( Contact contact, typekey.PolicyContactRole roleType );

  /**
   * Same parameters as the previous method, plus a map keyed by entity property info with Object
   * values.
   */
  PolicyContactRole addNewPolicyContactRoleForContactWithCheckProperties( Contact contact, typekey.PolicyContactRole roleType, Map<IEntityPropertyInfo, Object> checkProperties );

  boolean maybeCreatePrimaryNamedInsuredFromMainAccountContact();

  PolicyPriNamedInsured getPrimaryNamedInsured();

  PolicySecNamedInsured getSecondaryNamedInsured();

  PolicyAddress getPolicyAddress();

  void setPolicyAddress( PolicyAddress policyAddress );

  PolicyNamedInsured[] getNamedInsureds();

  void changePrimaryNamedInsuredTo( Contact newPrimaryContact );

  void changeSecondaryNamedInsuredTo( Contact newSecondaryContact );

  void changePolicyAddressTo( Address newPolicyAddress );

  List<DiffItem> compareTo( DiffReason diffReason, PolicyPeriod otherBranch );

  List<DiffItem> getDiffItems( DiffReason diffReason );

  /**
   * getDiffItems has two overloads; this one adds an isForOOS flag next to the DiffReason.
   */
  List<DiffItem> getDiffItems( DiffReason diffReason, boolean isForOOS );

  void clearAllTransactions();

  Set<Transaction> getAllTransactions();

  Set<Cost> getAllCosts();

  MonetaryAmount getTaxAndSurchargesRPT();

  PolicyLine[] getRepresentativePolicyLines();

  void markValidQuote();

  void markInvalidQuote();

  void markInvalidPostRatingQuote();

  void markValidRate();

  void markInvalidRate();

  IJobProcess getJobProcessInternal();

  void checkForOverlapsAndGaps();

  Date getReferenceDateForCurrentJob( Jurisdiction jurisdiction );

  Set<Jurisdiction> getAllCoveredStates();

  EffDated cloneBeanIntoSlice( EffDated bean, Date sliceBegin, Date sliceEnd );

  void applyChangesFromBranch( PolicyPeriod source );

  void applyChangesFromBranchForDate( PolicyPeriod source, Date date );

  boolean mergeDuplicateAdds();

  /**
   * Identifies and removes orphaned EffDated version lists.
   * 
   * @return a set with all version lists removed
   */
  Set<EffDatedVersionList> removeOrphanedEffDatedDateRanges();

  void enqueueForCededPremiumCalculation( RIRecalcReason reason, String errorMessage );

  List<IEntityType> getTransactionTypes();

  Date getReferenceDate();

  boolean isArchived();

  /**
   * The parameter type is spelled java.util.Date although Date is imported; both name the same
   * class.
   */
  boolean includes( java.util.Date date );

  Date[] getOOSSliceDates();

  /**
   * An overload below takes the slice dates explicitly as a Date array, the same type that
   * getOOSSliceDates returns.
   */
  PolicyPeriod[] getOOSSlices();

  AccountSyncable[] getAllAccountSyncables();

  DateRange getSliceDateRange();

  /**
   * Overload of the no-argument getSliceDateRange that takes the date to find a slice range for.
   */
  DateRange getSliceDateRange( Date forDate );

  boolean isCanceledSlice();

  DateRange getFirstOOSSliceDateRange();

  PolicyPeriod[] getOOSSlices( Date[] oosSliceDates );

  List<DiffItem> getOOSChanges();

  List<DiffItem> getOOSConflicts();

  void mergeOOSChanges( DiffItem[] oosDiffConflicts );

  Date[] getFutureBoundDatesInPeriod();

  Date[] getFutureBoundDatesInRewriteSourcePeriod();

  Date[] getFutureSliceDatesInPeriod();

  Date[] getFutureBoundDate( Policy policy );

  DateRange getEditEffectiveDateRange();

  void updateContactDenormsWhenArchived( Contact slice );

  void updateContactDenorms();

  String getSolrUniqueKey();

  boolean hasArchiveObjectsAttached();

  /**
   * Both payment plan retrievals return PaymentPlanData arrays, the same type that
   * updateBillingAmountsOnInstallmentsPlans accepts.
   */
  PaymentPlanData[] retrievePaymentPlans();

  PaymentPlanData[] retrievePaymentPlansWithoutSettingBillingAmounts();

  void updateBillingAmountsOnInstallmentsPlans( PaymentPlanData[] paymentPlanDatas );

  void updateTemporaryCloneStatus( PolicyPeriodCloneStatus cloneStatus );

  /**
   * Returns whether this PolicyPeriod is a temporary clone.
   *
   * @see PolicyPeriodCloneStatus
   * @see #updateTemporaryCloneStatus(PolicyPeriodCloneStatus)
   */
  boolean isTemporaryClone();

  void initializeReinsuranceForTerm();

  @OverridesAccessor
  void addToPolicyLocations( PolicyLocation loc );

  @OverridesAccessor
  void addToLines( PolicyLine line );

  @OverridesAccessor
  void removeFromLines( PolicyLine line );

  /**
   * Returns the Boolean wrapper rather than boolean, so the type permits null and callers that
   * unbox it must allow for that.
   */
  Boolean isCustomBilling();

  /**
   * Has a single abstract method, so a lambda or method reference can implement it. Its parameter
   * is an AccountSyncable, the element type of the array that getAllAccountSyncables returns.
   */
  interface AccountSyncableCaller
  {
    void call( AccountSyncable accountSyncable );
  }
}
