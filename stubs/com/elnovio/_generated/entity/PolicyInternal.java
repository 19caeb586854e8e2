// Stand-in for the host platform's PolicyInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.EffDatedBranch;
import entity.History;
import entity.Job;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.Renewal;
import entity.Submission;
import gw.api.database.IQueryBuilder;
import gw.api.database.Table;
import gw.api.history.CustomHistory;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import java.util.Date;
import java.util.Map;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import typekey.CustomHistoryType;
import typekey.Jurisdiction;

/**
 * Behaviour is forwarded to delegates loaded by class name, links go through StandInLinks, and
 * setters write field values straight onto the bean.
 */
public class PolicyInternal extends com.elnovio.pl.persistence.code.StandInBean implements CustomHistory {
  public void addExpiringPeriodsRestrictions(IQueryBuilder iQueryBuilder, int i, Date date, Map<ILinkPropertyInfo, Table<PolicyPeriod>> map) {
    ((com.elnovio.pc.domain.policy.PolicyInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).addExpiringPeriodsRestrictions(iQueryBuilder, i, date, map);
  }

  public void addToJobs(Job job) {
    StandInLinks.addTo(this, "Jobs", job, Job.class);
  }

  public void addToPeriods(PolicyPeriod policyPeriod) {
    StandInLinks.addTo(this, "Periods", policyPeriod, PolicyPeriod.class);
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return ((gw.api.history.CustomHistory) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable callable, String s1, String s2) {
    return ((gw.api.history.CustomHistory) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable, s1, s2);
  }

  public Key getAccountID() {
    return StandInLinks.idOf(this, "Account");
  }

  public List<EffDatedBranch> getAllMostRecentBoundPeriods() {
    return ((com.elnovio.pl.system.entity.proxy.EffDatedContainerProxy) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).getAllMostRecentBoundPeriods();
  }

  public PolicyPeriod getLatestPeriodInternal() {
    return ((com.elnovio.pl.system.entity.proxy.EffDatedContainerProxy) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).getLatestPeriodInternal();
  }

  /**
   * Fixed at false in this stub, so no policy here reads as temporary.
   */
  public boolean isTemporary() {
    return false;
  }

  public void setDoNotArchive(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("DoNotArchive", booleanValue);
  }

  public void setDoNotDestroy(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("DoNotDestroy", booleanValue);
  }

  public void setIssueDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("IssueDate", date);
  }

  public void setProductCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProductCode", s);
  }

  public Renewal startConversionRenewal(Date date, ProducerCode producerCode, PeriodFromExternalPopulator periodFromExternalPopulator) {
    return ((com.elnovio.pc.domain.policy.PolicyInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).startConversionRenewal(date, producerCode, periodFromExternalPopulator);
  }

  public Renewal startConversionRenewalWithBasedOn(Date date1, Date date2, ProducerCode producerCode, String s, PeriodFromExternalPopulator periodFromExternalPopulator) {
    return ((com.elnovio.pc.domain.policy.PolicyInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).startConversionRenewalWithBasedOn(date1, date2, producerCode, s, periodFromExternalPopulator);
  }

  public Submission startSubmission(Date date, ProducerCode producerCode, Jurisdiction jurisdiction, PeriodFromExternalPopulator periodFromExternalPopulator) {
    return ((com.elnovio.pc.domain.policy.PolicyInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.PolicyInternalMethods")).startSubmission(date, producerCode, jurisdiction, periodFromExternalPopulator);
  }
}
