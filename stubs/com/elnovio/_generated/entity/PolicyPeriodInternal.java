// Stand-in for the host platform's PolicyPeriodInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;
import entity.History;
import entity.Job;
import entity.PolicyContactRole;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.PolicyTerm;
import gw.api.history.CustomHistory;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import typekey.CustomHistoryType;
import typekey.PolicyPeriodStatus;
import typekey.QuoteMaturityLevel;
import typekey.TermType;

/**
 * Most methods forward to delegates loaded by class name, links go through StandInLinks, and
 * setters write the named field straight onto the bean.
 */
public class PolicyPeriodInternal extends com.elnovio.pl.persistence.code.StandInBean implements CustomHistory {
  public void acquireQuotingToken() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).acquireQuotingToken();
  }

  public void addToPolicyContactRoles(PolicyContactRole policyContactRole) {
    StandInLinks.addTo(this, "PolicyContactRoles", policyContactRole, PolicyContactRole.class);
  }

  public Date calculatePeriodEnd(Date date, TermType termType) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).calculatePeriodEnd(date, termType);
  }

  public boolean considerForTotalCostCalculations() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).considerForTotalCostCalculations();
  }

  public void createAndAddLines() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).createAndAddLines();
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable callable) {
    return ((gw.api.history.CustomHistory) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable callable, String s1, String s2) {
    return ((gw.api.history.CustomHistory) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable, s1, s2);
  }

  public PolicyPeriod createDraftBranchInNewPeriodWithHistory(Date date1, Date date2) {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).createDraftBranchInNewPeriodWithHistory(date1, date2);
  }

  /**
   * Creates no branch in this stub and returns null, so callers get no new period from it.
   */
  public PolicyPeriod createNewBranch() {
    return null;
  }

  public void denormalizePrimaryInsuredName() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).denormalizePrimaryInsuredName();
  }

  public void ensureTemporaryClearedAfterError() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).ensureTemporaryClearedAfterError();
  }

  public Object getActiveWorkflowID() {
    return StandInLinks.idOf(this, "ActiveWorkflow");
  }

  public Date[] getAllOOSDates() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).getAllOOSDates();
  }

  /**
   * Returns null here, so no period is seen as based on another.
   */
  public entity.EffDated getBasedOnUntyped() {
    return null;
  }

  public Key getJobID() {
    return StandInLinks.idOf(this, "Job");
  }

  public Key getPolicyID() {
    return StandInLinks.idOf(this, "Policy");
  }

  public Key getPolicyTermID() {
    return StandInLinks.idOf(this, "PolicyTerm");
  }

  /** The column defaults to Unrated. */
  public typekey.QuoteMaturityLevel getQuoteMaturityLevel() {
    Object level = ((entity.KeyableBean) this).getFieldValue("QuoteMaturityLevel");
    return level == null ? typekey.QuoteMaturityLevel.TC_UNRATED : (typekey.QuoteMaturityLevel) level;
  }

  public boolean hasQuotingToken() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).hasQuotingToken();
  }

  public boolean hasWorkersComp() {
    return ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).hasWorkersComp();
  }

  public void initPolicyTerm() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).initPolicyTerm();
  }

  /**
   * Fixed at false in this stub, whatever the period's lock state.
   */
  public boolean isLocked() {
    return false;
  }

  /**
   * Fixed at false here, so no branch reads as temporary.
   */
  public boolean isTemporaryBranch() {
    return false;
  }

  public entity.EffDated newBeanInstance(IEntityType iEntityType, List<String> list) {
    return (entity.EffDated) ((com.elnovio.pl.system.entity.proxy.EffDatedBranchProxy) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).newBeanInstance(iEntityType, list);
  }

  public void recordAndDeleteOutgoingBasedOnLinks() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).recordAndDeleteOutgoingBasedOnLinks();
  }

  public void releaseQuotingToken() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).releaseQuotingToken();
  }

  public void relinkOutgoingBasedOnLinksIfPresent() {
    ((com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods")).relinkOutgoingBasedOnLinksIfPresent();
  }

  public void removeFromPolicyContactRoles(PolicyContactRole policyContactRole) {
    StandInLinks.removeFrom(this, "PolicyContactRoles", policyContactRole);
  }

  public void setActiveWorkflow(PolicyPeriodWorkflow policyPeriodWorkflow) {
    ((entity.KeyableBean) this).setFieldValue("ActiveWorkflow", policyPeriodWorkflow);
  }

  public void setAllOOSDates(Date[] dates) {
    ((entity.KeyableBean) this).setFieldValue("AllOOSDates", dates);
  }

  public void setArchiveDate(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ArchiveDate", o);
  }

  public void setArchiveFailure(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ArchiveFailure", o);
  }

  public void setArchiveFailureDetails(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ArchiveFailureDetails", o);
  }

  public void setArchiveSchemaInfo(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ArchiveSchemaInfo", o);
  }

  public void setDoNotDestroy(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("DoNotDestroy", booleanValue);
  }

  public void setEditLocked(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("EditLocked", booleanValue);
  }

  public void setExcludeReason(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ExcludeReason", o);
  }

  public void setExcludedFromArchive(Object o) {
    ((entity.KeyableBean) this).setFieldValue("ExcludedFromArchive", o);
  }

  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPNIContactDenorm(Contact contact) {
    ((entity.KeyableBean) this).setFieldValue("PNIContactDenorm", contact);
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
    ((entity.KeyableBean) this).setFieldValue("PolicyTerm", policyTerm);
  }

  public void setPrimaryInsuredName(String s) {
    ((entity.KeyableBean) this).setFieldValue("PrimaryInsuredName", s);
  }

  public void setQuoteHidden(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("QuoteHidden", booleanValue);
  }

  public void setQuoteMaturityLevel(QuoteMaturityLevel quoteMaturityLevel) {
    ((entity.KeyableBean) this).setFieldValue("QuoteMaturityLevel", quoteMaturityLevel);
  }

  public void setStatus(PolicyPeriodStatus policyPeriodStatus) {
    ((entity.KeyableBean) this).setFieldValue("Status", policyPeriodStatus);
  }

  public void setTermNumber(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("TermNumber", integer);
  }
}
