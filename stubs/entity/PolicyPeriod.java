// Stand-in for the host platform's PolicyPeriod: only the members this code base calls.
package entity;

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

public class PolicyPeriod implements LinkedObjectContainer, BundleProvider, KeyableBean, EffDatedBase, EffDatedBranch, Extractable, Bean, RootInfo {
  public static EntityPropertyInfoReference ACTIVEWORKFLOW_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ARCHIVEPARTITION_PROP;
  public static DynamicEntityPropertyInfoReference ARCHIVESTATE_DYNPROP;
  public static EntityPropertyInfoReference ARCHIVESTATE_PROP;
  public static EntityPropertyInfoReference ASSIGNEDRISK_PROP;
  public static DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP;
  public static EntityPropertyInfoReference BRANCHNUMBER_PROP;
  public static DynamicEntityPropertyInfoReference CANCELLATIONDATE_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference DONOTDESTROY_PROP;
  public static DynamicEntityPropertyInfoReference EDIT_EFFECTIVEDATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference LINES_PROP;
  public static DynamicEntityPropertyInfoReference LOCKED_DYNPROP;
  public static DynamicEntityPropertyInfoReference MODELDATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference MODELNUMBER_DYNPROP;
  public static DynamicEntityPropertyInfoReference MODELNUMBER_INDEX_DYNPROP;
  public static DynamicEntityPropertyInfoReference MOST_RECENT_MODEL_DYNPROP;
  public static DynamicEntityPropertyInfoReference PERIODID_DYNPROP;
  public static DynamicEntityPropertyInfoReference PERIOD_END_DYNPROP;
  public static DynamicEntityPropertyInfoReference PERIOD_START_DYNPROP;
  public static EntityPropertyInfoReference PNICONTACTDENORM_PROP;
  public static EntityPropertyInfoReference POLICYCONTACTROLES_PROP;
  public static EntityPropertyInfoReference POLICYLOCATIONS_PROP;
  public static EntityPropertyInfoReference POLICYNUMBER_PROP;
  public static EntityPropertyInfoReference POLICYTERM_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static DynamicEntityPropertyInfoReference PREEMPTED_DYNPROP;
  public static EntityPropertyInfoReference PRODUCERCODEOFRECORD_PROP;
  public static EntityPropertyInfoReference QUOTECLONEORIGINALPERIOD_PROP;
  public static EntityPropertyInfoReference QUOTECLONESEQUENCENUMBER_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityPropertyInfoReference TEMPORARYBRANCH_PROP;
  public static EntityPropertyInfoReference TEMPORARYCLONESTATUS_PROP;
  public static DynamicEntityPropertyInfoReference TEMPORARY_BRANCH_DYNPROP;
  public static EntityPropertyInfoReference TERMNUMBER_PROP;
  public static EntityTypeReference<PolicyPeriod> TYPE;
  public static PolicyPeriodStatusHelper statuses;

  public PolicyPeriod(Bundle bundle) {
  }

  public void addEvent(String s) {
  }

  public void addToUWIssuesIncludingSoftDeleted(UWIssue uwIssue) {
  }

  public void cancel(Date date) {
  }

  public EffDated cloneBeanIntoSlice(EffDated effDated, Date date1, Date date2) {
    return null;
  }

  public PolicyPeriod copyBranchIntoNewPolicy(Policy policy, Object o) {
    return null;
  }

  public PolicyPeriod createDraftBranchInNewPeriod(Date date1, Date date2) {
    return null;
  }

  public PolicyPeriod createDraftBranchInSamePeriod(Date date) {
    return null;
  }

  public PolicyPeriod createDraftMultiVersionJobBranch() {
    return null;
  }

  public void createPolicyLine(PolicyLinePattern policyLinePattern) {
  }

  public String genNewPeriodPolicyNumber() {
    return null;
  }

  public PolicyPeriodWorkflow getActiveWorkflow() {
    return null;
  }

  public Collection<Cost> getAllCosts() {
    return null;
  }

  public List getAllEffectiveDates() {
    return null;
  }

  public Iterable<Transaction> getAllTransactions() {
    return null;
  }

  public Object getArchiveState() {
    return null;
  }

  public Jurisdiction getBaseState() {
    return null;
  }

  public PolicyPeriod getBasedOn() {
    return null;
  }

  public int getBeanVersion() {
    return 0;
  }

  public String getBranchName() {
    return null;
  }

  public Integer getBranchNumber() {
    return null;
  }


  public Date getCancellationDate() {
    return null;
  }

  public Object getCreateTime() {
    return null;
  }

  public List<DiffItem> getDiffItems(DiffReason diffReason) {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public Date getEditEffectiveDate() {
    return null;
  }

  public EffectiveDatedFields getEffectiveDatedFields() {
    return null;
  }

  public Iterable<Form> getForms() {
    return null;
  }

  public Object getFutureSliceDatesInPeriod() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public InvoicingMethod getInvoicingMethod() {
    return null;
  }

  public Job getJob() {
    return null;
  }

  public IPolicyChangeProcess getJobProcessInternal() {
    return null;
  }

  public Object getLine(PolicyLinePattern policyLinePattern) {
    return null;
  }

  public boolean getLineExists(PolicyLinePattern policyLinePattern) {
    return false;
  }

  public PolicyLine[] getLines() {
    return null;
  }

  public AutoNumberSequence getLocationAutoNumberSeq() {
    return null;
  }

  public Integer getModelNumber() {
    return null;
  }

  public PolicyPeriod getNextRenewal() {
    return null;
  }

  public List getOOSConflicts() {
    return null;
  }

  public Offering getOffering() {
    return null;
  }

  public List<EffDatedBranch> getOverlappingBoundPeriods(Date date1, Date date2) {
    return null;
  }

  public DestructionRootPinnable getPNIContactDenorm() {
    return null;
  }

  public Date getPeriodEnd() {
    return null;
  }

  public Key getPeriodId() {
    return null;
  }

  public Date getPeriodStart() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyAddress getPolicyAddress() {
    return null;
  }

  public PolicyContactRole[] getPolicyContactRoles() {
    return null;
  }

  public PolicyLocation[] getPolicyLocations() {
    return null;
  }

  public String getPolicyNumber() {
    return null;
  }

  public Reinsurable[] getPolicyRisks() {
    return null;
  }

  public PolicyTerm getPolicyTerm() {
    return null;
  }

  public Currency getPreferredCoverageCurrency() {
    return null;
  }

  public Currency getPreferredSettlementCurrency() {
    return null;
  }

  public String getPrimaryInsuredName() {
    return null;
  }

  public Object getPrimaryLocation() {
    return null;
  }

  public PolicyContactRole getPrimaryNamedInsured() {
    return null;
  }

  public ProducerCode getProducerCodeOfRecord() {
    return null;
  }

  public Object getProducerOfRecord() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Date getReferenceDate() {
    return null;
  }

  public Date getReferenceDateForCurrentJob(Jurisdiction jurisdiction) {
    return null;
  }

  public CalculationMethod getRefundCalcMethod() {
    return null;
  }

  public PaymentPlanSummary getSelectedPaymentPlan() {
    return null;
  }

  public PolicyPeriod getSlice(Date date) {
    return null;
  }

  public Date getSliceDate() {
    return null;
  }

  public PolicyPeriodStatus getStatus() {
    return null;
  }

  public Object getTaxAndSurchargesRPT() {
    return null;
  }

  public MonetaryAmount getTaxSurchargesRPT() {
    return null;
  }

  public PolicyPeriodCloneStatus getTemporaryCloneStatus() {
    return null;
  }

  public Integer getTermNumber() {
    return null;
  }

  public TermType getTermType() {
    return null;
  }

  public Object getTotalCostRPT() {
    return null;
  }

  public Object getTotalPremiumRPT() {
    return null;
  }

  public MonetaryAmount getTransactionCostRPT() {
    return null;
  }

  public Object getTransactionPremiumRPT() {
    return null;
  }

  public UWCompany getUWCompany() {
    return null;
  }

  public UWCompanyCode getUWCompanyCode() {
    return null;
  }

  public Date getUpdateTime() {
    return null;
  }

  public Object getVersionList() {
    return null;
  }

  public PolicyPeriodWorkflow[] getWorkflows() {
    return null;
  }

  public Date getWrittenDate() {
    return null;
  }

  public boolean hasActiveWorkflow() {
    return false;
  }

  public boolean hasAnyUnhandledPreemptions() {
    return false;
  }

  public boolean includes(Date date) {
    return false;
  }

  public void initializeLocationAutoNumberSequence(Bundle bundle) {
  }

  public void initializeReinsuranceForTerm() {
  }

  public boolean isActive() {
    return false;
  }

  public boolean isArchived() {
    return false;
  }

  public Boolean isAssignedRisk() {
    return null;
  }

  public boolean isCanceled() {
    return false;
  }

  public boolean isCanceledSlice() {
    return false;
  }

  public boolean isDoNotDestroy() {
    return false;
  }

  public boolean isEditLocked() {
    return false;
  }

  public boolean isEffective(Date date) {
    return false;
  }

  public boolean isLocked() {
    return false;
  }

  public boolean isNew() {
    return false;
  }

  public Boolean isPreempted() {
    return null;
  }

  public boolean isPromoted() {
    return false;
  }

  public boolean isSlice() {
    return false;
  }

  public boolean isTemporaryBranch() {
    return false;
  }

  public boolean isTemporaryClone() {
    return false;
  }

  public boolean isValidQuote() {
    return false;
  }

  public boolean isValidRate() {
    return false;
  }

  public void lockBranch() {
  }

  public void markInvalidQuote() {
  }

  public void markValidQuote() {
  }

  public void maybeCreatePrimaryNamedInsuredFromMainAccountContact() {
  }

  public PolicyLocation newLocation(AccountLocation accountLocation) {
    return null;
  }

  public void promoteBranch(boolean b) {
  }

  public void refresh() {
  }

  public void removeFromForms(Form form) {
  }

  public void removeFromLines(Object o) {
  }

  public void removeMergeBases() {
  }

  public void setActiveWorkflow(PolicyPeriodWorkflow policyPeriodWorkflow) {
  }

  public void setAssignedRisk(Boolean booleanValue) {
  }

  public void setBaseState(Jurisdiction jurisdiction) {
  }

  public void setBranchName(String s) {
  }

  public void setBranchNumber(Integer integer) {
  }

  public void setDoNotDestroy(boolean b, Object o) {
  }

  public void setEditEffectiveDate(Date date) {
  }

  public void setEditLocked(boolean b) {
  }

  public void setEffectiveDatedFields(EffectiveDatedFields effectiveDatedFields) {
  }

  public void setFieldValue(String s, Object o) {
  }

  public void setInvoicingMethod(InvoicingMethod invoicingMethod) {
  }

  public void setLocationAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
  }

  public void setOffering(Object o) {
  }

  public void setPeriodEnd(Date date) {
  }

  public void setPeriodWindow(Date date1, Date date2) {
  }

  public void setPolicyAddress(PolicyAddress policyAddress) {
  }

  public void setPolicyNumber(String s) {
  }

  public void setPreferredCoverageCurrency(Object o) {
  }

  public void setPreferredSettlementCurrency(Object o) {
  }

  public void setPrimaryLocation(PolicyLocation policyLocation) {
  }

  public void setProducerCodeOfRecord(ProducerCode producerCode) {
  }

  public void setRefundCalcMethod(CalculationMethod calculationMethod) {
  }

  public void setSelectedPaymentPlan(PaymentPlanSummary paymentPlanSummary) {
  }

  public void setSelectedTermType(TermType termType) {
  }

  public void setStatus(PolicyPeriodStatus policyPeriodStatus) {
  }

  public void setTaxSurchargesRPT(MonetaryAmount monetaryAmount) {
  }

  public void setTermNumber(Integer integer) {
  }

  public void setTermType(TermType termType) {
  }

  public void setTransactionCostRPT(MonetaryAmount monetaryAmount) {
  }

  public void setUWCompany(UWCompany uwCompany) {
  }

  public void setWrittenDate(Date date) {
  }

  public void uncancel() {
  }

  public void updateContactDenorms() {
  }

  public void updateContactDenormsWhenArchived(Contact contact) {
  }

  public void updateTermNumber() {
  }
}
