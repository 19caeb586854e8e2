// Stand-in for the host platform's PolicyPeriod: only the members this code base calls.
package entity;

import com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IArrayPropertyInfo;
import com.elnovio.pc.domain.policy.period.PolicyPeriodStatusHelper;
import gw.api.diff.DiffItem;
import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.job.IPolicyChangeProcess;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import typekey.CalculationMethod;
import typekey.Currency;
import typekey.DiffReason;
import typekey.InvoicingMethod;
import typekey.Jurisdiction;
import typekey.PolicyPeriodCloneStatus;
import typekey.PolicyPeriodStatus;
import typekey.TermType;
import typekey.UWCompanyCode;

public class PolicyPeriod extends com.elnovio._generated.entity.PolicyPeriodInternal implements LinkedObjectContainer, BundleProvider, KeyableBean, EffDatedBase, EffDatedBranch, Extractable, Bean, RootInfo, DestructionRootPinnable, Obfuscatable {
  public static final EntityTypeReference<PolicyPeriod> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPeriod");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACTIVEWORKFLOW_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "ActiveWorkflow");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ARCHIVEPARTITION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ArchivePartition");
  public static final DynamicEntityPropertyInfoReference ARCHIVESTATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ArchiveState", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ARCHIVESTATE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "ArchiveState");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ASSIGNEDRISK_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AssignedRisk");
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BRANCHNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "BranchNumber");
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> CANCELLATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("CancellationDate", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DONOTDESTROY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "DoNotDestroy");
  public static final DynamicEntityPropertyInfoReference EDIT_EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EditEffectiveDate", false);
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> LINES_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Lines");
  public static final DynamicEntityPropertyInfoReference LOCKED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Locked", false);
  public static final DynamicEntityPropertyInfoReference MODELDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Modeldate", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> MODELNUMBER_DYNPROP = new DynamicEntityPropertyInfoReference<>("ModelNumber", false);
  public static final DynamicEntityPropertyInfoReference MODELNUMBER_INDEX_DYNPROP = new DynamicEntityPropertyInfoReference<>("ModelnumberIndex", false);
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> MOST_RECENT_MODEL_DYNPROP = new DynamicEntityPropertyInfoReference<>("MostRecentModel", false);
  public static final DynamicEntityPropertyInfoReference PERIODID_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodId", false);
  public static final DynamicEntityPropertyInfoReference PERIOD_END_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodEnd", false);
  public static final DynamicEntityPropertyInfoReference PERIOD_START_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodStart", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PNICONTACTDENORM_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PNIContactDenorm");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> POLICYCONTACTROLES_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "PolicyContactRoles");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> POLICYLOCATIONS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "PolicyLocations");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyNumber");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYTERM_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyTerm");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Policy");
  public static final DynamicEntityPropertyInfoReference PREEMPTED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Preempted", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCERCODEOFRECORD_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "ProducerCodeOfRecord");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> QUOTECLONEORIGINALPERIOD_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Quotecloneoriginalperiod");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> QUOTECLONESEQUENCENUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Quoteclonesequencenumber");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "Status");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TEMPORARYBRANCH_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TemporaryBranch");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TEMPORARYCLONESTATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "TemporaryCloneStatus");
  public static final DynamicEntityPropertyInfoReference<gw.entity.IColumnPropertyInfo> TEMPORARY_BRANCH_DYNPROP = new DynamicEntityPropertyInfoReference<>("TemporaryBranch", false);
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TERMNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TermNumber");
  public static final PolicyPeriodStatusHelper statuses = PolicyPeriodPublicMethods.statuses;

  PolicyPeriod() {
  }

  public PolicyPeriod(Bundle bundle) {
    bundle.add(this);
  }

  /**
   * The event name is ignored in this stub; in Guidewire, addEvent queues the named event on the
   * bean, and it is raised when the bean's bundle commits.
   */
  public void addEvent(String s) {
  }

  public void addToUWIssuesIncludingSoftDeleted(UWIssue uwIssue) {
    StandInFieldStore.addTo(this, "UWIssuesIncludingSoftDeleted", uwIssue);
  }

  public void cancel(java.util.Date date) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).cancel(date);
  }

  public entity.EffDated cloneBeanIntoSlice(entity.EffDated effDated, java.util.Date date1, java.util.Date date2) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).cloneBeanIntoSlice(effDated, date1, date2);
  }

  public entity.PolicyPeriod copyBranchIntoNewPolicy(entity.Policy policy, com.elnovio.pl.system.entity.proxy.BasedOnHandling o) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).copyBranchIntoNewPolicy(policy, o);
  }

  public entity.PolicyPeriod createDraftBranchInNewPeriod(java.util.Date date1, java.util.Date date2) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createDraftBranchInNewPeriod(date1, date2);
  }

  public entity.PolicyPeriod createDraftBranchInSamePeriod(java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createDraftBranchInSamePeriod(date);
  }

  public entity.PolicyPeriod createDraftMultiVersionJobBranch() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createDraftMultiVersionJobBranch();
  }

  public void createPolicyLine(gw.api.productmodel.PolicyLinePattern policyLinePattern) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createPolicyLine(policyLinePattern);
  }

  public String genNewPeriodPolicyNumber() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).genNewPeriodPolicyNumber();
  }

  public PolicyPeriodWorkflow getActiveWorkflow() {
    return (PolicyPeriodWorkflow) StandInFieldStore.get(this, "ActiveWorkflow");
  }

  public java.util.Set<entity.Cost> getAllCosts() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getAllCosts();
  }

  public List getAllEffectiveDates() {
    return ((com.elnovio.pl.system.entity.proxy.EffDatedBranchProxy) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getAllEffectiveDates();
  }

  public java.util.Set<entity.Transaction> getAllTransactions() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getAllTransactions();
  }

  public typekey.ArchiveState getArchiveState() {
    return (typekey.ArchiveState) StandInFieldStore.get(this, "ArchiveState");
  }

  public Jurisdiction getBaseState() {
    return (Jurisdiction) StandInFieldStore.get(this, "BaseState");
  }

  public entity.PolicyPeriod getBasedOn() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getBasedOn();
  }

  public int getBeanVersion() {
    Object value = StandInFieldStore.get(this, "BeanVersion");
    return value == null ? 0 : (Integer) value;
  }

  public String getBranchName() {
    return (String) StandInFieldStore.get(this, "BranchName");
  }

  public Integer getBranchNumber() {
    return (Integer) StandInFieldStore.get(this, "BranchNumber");
  }


  public Date getCancellationDate() {
    return (Date) StandInFieldStore.get(this, "CancellationDate");
  }

  public java.util.Date getCreateTime() {
    return (java.util.Date) StandInFieldStore.get(this, "CreateTime");
  }

  public java.util.List<gw.api.diff.DiffItem> getDiffItems(typekey.DiffReason diffReason) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getDiffItems(diffReason);
  }

  /** The date the period's edits take effect: the one set on it, else its period start. */
  public Date getEditEffectiveDate() {
    Date date = (Date) StandInFieldStore.get(this, "EditEffectiveDate");
    return date != null ? date : getPeriodStart();
  }

  public EffectiveDatedFields getEffectiveDatedFields() {
    return (EffectiveDatedFields) StandInFieldStore.get(this, "EffectiveDatedFields");
  }

  public Form[] getForms() {
    return StandInFieldStore.array(this, "Forms", Form.class);
  }

  public java.util.Date[] getFutureSliceDatesInPeriod() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getFutureSliceDatesInPeriod();
  }

  public InvoicingMethod getInvoicingMethod() {
    return (InvoicingMethod) StandInFieldStore.get(this, "InvoicingMethod");
  }

  public Job getJob() {
    return (Job) StandInFieldStore.get(this, "Job");
  }

  public gw.api.job.IJobProcess getJobProcessInternal() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getJobProcessInternal();
  }

  public entity.PolicyLine getLine(gw.api.productmodel.PolicyLinePattern policyLinePattern) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getLine(policyLinePattern);
  }

  public boolean getLineExists(gw.api.productmodel.PolicyLinePattern policyLinePattern) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getLineExists(policyLinePattern);
  }

  public PolicyLine[] getLines() {
    return StandInFieldStore.array(this, "Lines", PolicyLine.class);
  }

  public AutoNumberSequence getLocationAutoNumberSeq() {
    return (AutoNumberSequence) StandInFieldStore.get(this, "LocationAutoNumberSeq");
  }

  public Integer getModelNumber() {
    return (Integer) StandInFieldStore.get(this, "ModelNumber");
  }

  public entity.PolicyPeriod getNextRenewal() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getNextRenewal();
  }

  public java.util.List<gw.api.diff.DiffItem> getOOSConflicts() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getOOSConflicts();
  }

  public gw.api.productmodel.Offering getOffering() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getOffering();
  }

  /** The policy's bound periods, other than this one's, that overlap the dates. */
  public List<EffDatedBranch> getOverlappingBoundPeriods(Date date1, Date date2) {
    List<EffDatedBranch> overlapping = new java.util.ArrayList<>();
    for (EffDatedBranch branch : getPolicy().getAllMostRecentBoundPeriods()) {
      if (!branch.getPeriodId().equals(getPeriodId()) && branch.getPeriodStart().before(date2) && date1.before(branch.getPeriodEnd())) {
        overlapping.add(branch);
      }
    }
    return overlapping;
  }

  public DestructionRootPinnable getPNIContactDenorm() {
    return (DestructionRootPinnable) StandInFieldStore.get(this, "PNIContactDenorm");
  }

  public Date getPeriodEnd() {
    return (Date) StandInFieldStore.get(this, "PeriodEnd");
  }

  /** The period the branch belongs to: the first branch of a period names it with its own key. */
  public Key getPeriodId() {
    Key periodId = (Key) StandInFieldStore.get(this, "PeriodId");
    return periodId != null ? periodId : getID();
  }

  public Date getPeriodStart() {
    return (Date) StandInFieldStore.get(this, "PeriodStart");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public entity.PolicyAddress getPolicyAddress() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getPolicyAddress();
  }

  public PolicyContactRole[] getPolicyContactRoles() {
    return StandInFieldStore.array(this, "PolicyContactRoles", PolicyContactRole.class);
  }

  public PolicyLocation[] getPolicyLocations() {
    return StandInFieldStore.array(this, "PolicyLocations", PolicyLocation.class);
  }

  public String getPolicyNumber() {
    return (String) StandInFieldStore.get(this, "PolicyNumber");
  }

  public Reinsurable[] getPolicyRisks() {
    return StandInFieldStore.array(this, "PolicyRisks", Reinsurable.class);
  }

  public PolicyTerm getPolicyTerm() {
    return (PolicyTerm) StandInFieldStore.get(this, "PolicyTerm");
  }

  public Currency getPreferredCoverageCurrency() {
    return (Currency) StandInFieldStore.get(this, "PreferredCoverageCurrency");
  }

  public Currency getPreferredSettlementCurrency() {
    return (Currency) StandInFieldStore.get(this, "PreferredSettlementCurrency");
  }

  public String getPrimaryInsuredName() {
    return (String) StandInFieldStore.get(this, "PrimaryInsuredName");
  }

  public entity.PolicyLocation getPrimaryLocation() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getPrimaryLocation();
  }

  public entity.PolicyPriNamedInsured getPrimaryNamedInsured() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getPrimaryNamedInsured();
  }

  public ProducerCode getProducerCodeOfRecord() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCodeOfRecord");
  }

  public entity.Organization getProducerOfRecord() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getProducerOfRecord();
  }

  public java.util.Date getReferenceDate() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getReferenceDate();
  }

  public java.util.Date getReferenceDateForCurrentJob(typekey.Jurisdiction jurisdiction) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getReferenceDateForCurrentJob(jurisdiction);
  }

  public CalculationMethod getRefundCalcMethod() {
    return (CalculationMethod) StandInFieldStore.get(this, "RefundCalcMethod");
  }

  public PaymentPlanSummary getSelectedPaymentPlan() {
    return (PaymentPlanSummary) StandInFieldStore.get(this, "SelectedPaymentPlan");
  }

  public entity.PolicyPeriod[] getOOSSlices() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getOOSSlices();
  }

  /** One version per bean: the period is its own slice on any date. */
  public PolicyPeriod getSlice(Date date) {
    // The date is ignored and this same object comes back in this stub, unlike Guidewire, where
    // getSlice returns the branch as it stands effective on that date, which can be a different
    // version object.
    return this;
  }

  /** The date of the slice the period is viewed at: the one set on it, else its edit date. */
  public Date getSliceDate() {
    Date slice = (Date) StandInFieldStore.get(this, "SliceDate");
    return slice != null ? slice : getEditEffectiveDate();
  }

  public String getSolrUniqueKey() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getSolrUniqueKey();
  }

  public PolicyPeriodStatus getStatus() {
    return (PolicyPeriodStatus) StandInFieldStore.get(this, "Status");
  }

  public gw.pl.currency.MonetaryAmount getTaxAndSurchargesRPT() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getTaxAndSurchargesRPT();
  }

  public MonetaryAmount getTaxSurchargesRPT() {
    return (MonetaryAmount) StandInFieldStore.get(this, "TaxSurchargesRPT");
  }

  public PolicyPeriodCloneStatus getTemporaryCloneStatus() {
    return (PolicyPeriodCloneStatus) StandInFieldStore.get(this, "TemporaryCloneStatus");
  }

  public Integer getTermNumber() {
    return (Integer) StandInFieldStore.get(this, "TermNumber");
  }

  public typekey.TermType getTermType() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getTermType();
  }

  public gw.pl.currency.MonetaryAmount getTotalCostRPT() {
    return (gw.pl.currency.MonetaryAmount) StandInFieldStore.get(this, "TotalCostRPT");
  }

  public gw.pl.currency.MonetaryAmount getTotalPremiumRPT() {
    return (gw.pl.currency.MonetaryAmount) StandInFieldStore.get(this, "TotalPremiumRPT");
  }

  public MonetaryAmount getTransactionCostRPT() {
    return (MonetaryAmount) StandInFieldStore.get(this, "TransactionCostRPT");
  }

  public gw.pl.currency.MonetaryAmount getTransactionPremiumRPT() {
    return (gw.pl.currency.MonetaryAmount) StandInFieldStore.get(this, "TransactionPremiumRPT");
  }

  public UWCompany getUWCompany() {
    return (UWCompany) StandInFieldStore.get(this, "UWCompany");
  }

  public typekey.UWCompanyCode getUWCompanyCode() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getUWCompanyCode();
  }

  public Date getUpdateTime() {
    return (Date) StandInFieldStore.get(this, "UpdateTime");
  }

  /** One version per bean: the period's version list holds the period alone. */
  public com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl getVersionList() {
    Object list = StandInFieldStore.get(this, "VersionList");
    return list != null ? (com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl) list : new com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl(this, null);
  }

  public PolicyPeriodWorkflow[] getWorkflows() {
    return StandInFieldStore.array(this, "Workflows", PolicyPeriodWorkflow.class);
  }

  public Date getWrittenDate() {
    return (Date) StandInFieldStore.get(this, "WrittenDate");
  }

  public boolean hasActiveWorkflow() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).hasActiveWorkflow();
  }

  public PolicyPeriodWorkflow createActiveWorkflow(typekey.Workflow workflow) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createActiveWorkflow(workflow);
  }

  public PolicyPeriodWorkflow createWorkflow(typekey.Workflow workflow) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).createWorkflow(workflow);
  }

  public void completeActiveWorkflow() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).completeActiveWorkflow();
  }

  public boolean isTriggerAvailable(typekey.WorkflowTriggerKey triggerKey) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isTriggerAvailable(triggerKey);
  }

  public void invokeTrigger(typekey.WorkflowTriggerKey triggerKey) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).invokeTrigger(triggerKey);
  }

  public void invokeTrigger(typekey.WorkflowTriggerKey triggerKey, boolean doNotApplyGuards) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).invokeTrigger(triggerKey, doNotApplyGuards);
  }

  public boolean hasAnyUnhandledPreemptions() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).hasAnyUnhandledPreemptions();
  }

  public boolean includes(java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).includes(date);
  }

  public void initializeLocationAutoNumberSequence(gw.pl.persistence.core.Bundle bundle) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).initializeLocationAutoNumberSequence(bundle);
  }

  public void initializeReinsuranceForTerm() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).initializeReinsuranceForTerm();
  }

  public boolean isActive() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isActive();
  }

  public boolean isArchived() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isArchived();
  }

  public Boolean isAssignedRisk() {
    return (Boolean) StandInFieldStore.get(this, "AssignedRisk");
  }

  public boolean isCanceled() {
    Object value = StandInFieldStore.get(this, "Canceled");
    return value == null ? false : (Boolean) value;
  }

  public boolean isCanceledSlice() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isCanceledSlice();
  }

  public boolean isDoNotDestroy() {
    Object value = StandInFieldStore.get(this, "DoNotDestroy");
    return value == null ? false : (Boolean) value;
  }

  public boolean isEditLocked() {
    Object value = StandInFieldStore.get(this, "EditLocked");
    return value == null ? false : (Boolean) value;
  }

  /** Whether the period covers the date: from its start, up to its end. */
  public boolean isEffective(Date date) {
    return getPeriodStart() != null && getPeriodEnd() != null && !date.before(getPeriodStart()) && date.before(getPeriodEnd());
  }

  public boolean isLocked() {
    Object value = StandInFieldStore.get(this, "Locked");
    return value == null ? false : (Boolean) value;
  }

  /** The column defaults to false. */
  public Boolean isPreempted() {
    Object value = StandInFieldStore.get(this, "Preempted");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  /** A period is promoted when it is made the bound model of its period; one found bound was. */
  public boolean isPromoted() {
    Object value = StandInFieldStore.get(this, "Promoted");
    return value != null ? (Boolean) value : getStatus() == PolicyPeriodStatus.TC_BOUND;
  }

  public boolean isSlice() {
    Object value = StandInFieldStore.get(this, "Slice");
    return value == null ? false : (Boolean) value;
  }

  public boolean isTemporaryBranch() {
    Object value = StandInFieldStore.get(this, "TemporaryBranch");
    return value == null ? false : (Boolean) value;
  }

  public boolean isTemporaryClone() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isTemporaryClone();
  }

  public boolean isValidQuote() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isValidQuote();
  }

  public boolean isValidRate() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isValidRate();
  }

  public void lockBranch() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).lockBranch();
  }

  public void markInvalidQuote() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).markInvalidQuote();
  }

  public void markValidQuote() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).markValidQuote();
  }

  public boolean maybeCreatePrimaryNamedInsuredFromMainAccountContact() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).maybeCreatePrimaryNamedInsuredFromMainAccountContact();
  }

  public entity.PolicyLocation newLocation(entity.AccountLocation accountLocation) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).newLocation(accountLocation);
  }

  public void promoteBranch(boolean b) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).promoteBranch(b);
  }

  /**
   * The body is empty in this stub, so nothing is reloaded; in Guidewire, refresh rereads the
   * bean's fields from the database.
   */
  public void refresh() {
  }

  public void removeFromForms(Form form) {
    StandInFieldStore.removeFrom(this, "Forms", form);
  }

  public void removeFromLines(entity.PolicyLine o) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).removeFromLines(o);
  }

  public void removeMergeBases() {
  }

  public void setActiveWorkflow(PolicyPeriodWorkflow policyPeriodWorkflow) {
    StandInFieldStore.set(this, "ActiveWorkflow", policyPeriodWorkflow);
  }

  public void setAssignedRisk(Boolean booleanValue) {
    StandInFieldStore.set(this, "AssignedRisk", booleanValue);
  }

  public void setBaseState(Jurisdiction jurisdiction) {
    StandInFieldStore.set(this, "BaseState", jurisdiction);
  }

  public void setBranchName(String s) {
    StandInFieldStore.set(this, "BranchName", s);
  }

  public void setBranchNumber(Integer integer) {
    StandInFieldStore.set(this, "BranchNumber", integer);
  }

  public void setDoNotDestroy(Boolean b, java.util.concurrent.Callable<String> o) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setDoNotDestroy(b, o);
  }

  public void setEditEffectiveDate(Date date) {
    StandInFieldStore.set(this, "EditEffectiveDate", date);
  }

  public void setEditLocked(boolean b) {
    StandInFieldStore.set(this, "EditLocked", b);
  }

  public void setEffectiveDatedFields(EffectiveDatedFields effectiveDatedFields) {
    StandInFieldStore.set(this, "EffectiveDatedFields", effectiveDatedFields);
  }

  public void setFieldValue(String s, Object o) {
    StandInFieldStore.set(this, s, o);
  }

  public void setInvoicingMethod(InvoicingMethod invoicingMethod) {
    StandInFieldStore.set(this, "InvoicingMethod", invoicingMethod);
  }

  public void setLocationAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
    StandInFieldStore.set(this, "LocationAutoNumberSeq", autoNumberSequence);
  }

  public void setOffering(gw.api.productmodel.Offering o) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setOffering(o);
  }

  public void setPeriodEnd(Date date) {
    StandInFieldStore.set(this, "PeriodEnd", date);
  }

  public void setPeriodWindow(Date date1, Date date2) {
    ((com.elnovio.pl.system.entity.proxy.EffDatedBranchProxy) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setPeriodWindow(date1, date2);
  }

  public void setPolicyAddress(entity.PolicyAddress policyAddress) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setPolicyAddress(policyAddress);
  }

  public void setPolicyNumber(String s) {
    StandInFieldStore.set(this, "PolicyNumber", s);
  }

  public void setPreferredCoverageCurrency(Object o) {
    StandInFieldStore.set(this, "PreferredCoverageCurrency", o);
  }

  public void setPreferredSettlementCurrency(Object o) {
    StandInFieldStore.set(this, "PreferredSettlementCurrency", o);
  }

  public void setPrimaryLocation(entity.PolicyLocation policyLocation) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setPrimaryLocation(policyLocation);
  }

  public void setProducerCodeOfRecord(ProducerCode producerCode) {
    StandInFieldStore.set(this, "ProducerCodeOfRecord", producerCode);
  }

  public void setRefundCalcMethod(CalculationMethod calculationMethod) {
    StandInFieldStore.set(this, "RefundCalcMethod", calculationMethod);
  }

  public void setSelectedPaymentPlan(PaymentPlanSummary paymentPlanSummary) {
    StandInFieldStore.set(this, "SelectedPaymentPlan", paymentPlanSummary);
  }

  public void setSelectedTermType(TermType termType) {
    StandInFieldStore.set(this, "SelectedTermType", termType);
  }

  public void setStatus(PolicyPeriodStatus policyPeriodStatus) {
    StandInFieldStore.set(this, "Status", policyPeriodStatus);
  }

  public void setTaxSurchargesRPT(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TaxSurchargesRPT", monetaryAmount);
  }

  public void setTotalCostRPT(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TotalCostRPT", monetaryAmount);
  }

  public void setTotalPremiumRPT(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TotalPremiumRPT", monetaryAmount);
  }

  public void setTransactionPremiumRPT(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TransactionPremiumRPT", monetaryAmount);
  }

  public void setTermNumber(Integer integer) {
    StandInFieldStore.set(this, "TermNumber", integer);
  }

  public void setTermType(typekey.TermType termType) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).setTermType(termType);
  }

  public void setTransactionCostRPT(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TransactionCostRPT", monetaryAmount);
  }

  public void setUWCompany(UWCompany uwCompany) {
    StandInFieldStore.set(this, "UWCompany", uwCompany);
  }

  public void setWrittenDate(Date date) {
    StandInFieldStore.set(this, "WrittenDate", date);
  }

  public void uncancel() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).uncancel();
  }

  public void updateContactDenorms() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).updateContactDenorms();
  }

  public void updateContactDenormsWhenArchived(entity.Contact contact) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).updateContactDenormsWhenArchived(contact);
  }

  public void updateTermNumber() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).updateTermNumber();
  }

  public boolean isInSamePeriod(entity.PolicyPeriod period) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).isInSamePeriod(period);
  }

  public void startQuoting() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).startQuoting();
  }

  public void finishRating() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).finishRating();
  }

  public void finishQuoting() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).finishQuoting();
  }

  public void markValidRate() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).markValidRate();
  }

  public gw.plugin.billing.PaymentPlanData[] retrievePaymentPlans() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).retrievePaymentPlans();
  }

  public entity.LossFinancials getLossFinancials() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).getLossFinancials();
  }

  public void removeAllNewlyAddedForms() {
    gw.forms.PolicyPeriodFormEnhancement.removeAllNewlyAddedForms(this);
  }

  public entity.PolicyContactRole addNewPolicyContactRoleForContact(entity.Contact contact, typekey.PolicyContactRole role) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).addNewPolicyContactRoleForContact(contact, role);
  }

  public void changePrimaryNamedInsuredTo(entity.Contact contact) {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods")).changePrimaryNamedInsuredTo(contact);
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    ((com.elnovio.pl.system.bundle.InsertCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.InsertCallback")).beforeInsert();
  }

  public void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }
}
