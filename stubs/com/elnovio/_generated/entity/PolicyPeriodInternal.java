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

public class PolicyPeriodInternal implements CustomHistory {
  public void acquireQuotingToken() {
  }

  public void addToPolicyContactRoles(PolicyContactRole policyContactRole) {
  }

  public Date calculatePeriodEnd(Date date, TermType termType) {
    return null;
  }

  public boolean considerForTotalCostCalculations() {
    return false;
  }

  public void createAndAddLines() {
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable callable) {
    return null;
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable callable, String s1, String s2) {
    return null;
  }

  public PolicyPeriod createDraftBranchInNewPeriodWithHistory(Date date1, Date date2) {
    return null;
  }

  public PolicyPeriod createNewBranch() {
    return null;
  }

  public void denormalizePrimaryInsuredName() {
  }

  public void ensureTemporaryClearedAfterError() {
  }

  public Object getActiveWorkflowID() {
    return null;
  }

  public Date[] getAllOOSDates() {
    return null;
  }

  public PolicyPeriod getBasedOnUntyped() {
    return null;
  }

  public Key getJobID() {
    return null;
  }

  public Key getPolicyID() {
    return null;
  }

  public Key getPolicyTermID() {
    return null;
  }

  public typekey.QuoteMaturityLevel getQuoteMaturityLevel() {
    return null;
  }

  public boolean hasQuotingToken() {
    return false;
  }

  public boolean hasWorkersComp() {
    return false;
  }

  public void initPolicyTerm() {
  }

  public boolean isLocked() {
    return false;
  }

  public Boolean isTemporaryBranch() {
    return null;
  }

  public PolicyLine newBeanInstance(IEntityType iEntityType, List<String> list) {
    return null;
  }

  public void recordAndDeleteOutgoingBasedOnLinks() {
  }

  public void releaseQuotingToken() {
  }

  public void relinkOutgoingBasedOnLinksIfPresent() {
  }

  public void removeFromPolicyContactRoles(PolicyContactRole policyContactRole) {
  }

  public void setActiveWorkflow(PolicyPeriodWorkflow policyPeriodWorkflow) {
  }

  public void setAllOOSDates(Date[] dates) {
  }

  public void setArchiveDate(Object o) {
  }

  public void setArchiveFailure(Object o) {
  }

  public void setArchiveFailureDetails(Object o) {
  }

  public void setArchiveSchemaInfo(Object o) {
  }

  public void setDoNotDestroy(Boolean booleanValue) {
  }

  public void setEditLocked(Boolean booleanValue) {
  }

  public void setExcludeReason(Object o) {
  }

  public void setExcludedFromArchive(Object o) {
  }

  public void setJob(Job job) {
  }

  public void setPNIContactDenorm(Contact contact) {
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
  }

  public void setPrimaryInsuredName(String s) {
  }

  public void setQuoteHidden(Boolean booleanValue) {
  }

  public void setQuoteMaturityLevel(QuoteMaturityLevel quoteMaturityLevel) {
  }

  public void setStatus(PolicyPeriodStatus policyPeriodStatus) {
  }

  public void setTermNumber(Integer integer) {
  }
}
