// Stand-in for the host platform's Policy: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.api.domain.document.DocumentContainer;
import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.productmodel.Product;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.concurrent.Callable;
import typekey.CustomHistoryType;
import typekey.LanguageType;
import typekey.LossHistoryType;
import typekey.NoteTopicType;

public class Policy implements LinkedObjectContainer, BundleProvider, DestructionRootPinnable, KeyableBean, Extractable, DocumentContainer {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference DONOTARCHIVE_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference ISSUEDATE_PROP;
  public static EntityPropertyInfoReference PRIMARYLANGUAGE_PROP;
  public static EntityPropertyInfoReference PRODUCERCODEOFSERVICE_PROP;
  public static EntityPropertyInfoReference PRODUCTCODE_PROP;
  public static EntityTypeReference<Policy> TYPE;
  public static Object finder;

  public Policy(EntityBundleImpl entityBundleImpl) {
  }

  public void addEvent(String s) {
  }

  public void addToPriorLosses(Object o) {
  }

  public void addToPriorPolicies(Object o) {
  }

  public void addToRoleAssignments(PolicyUserRoleAssignment policyUserRoleAssignment) {
  }

  public String canStartAudit(Date date) {
    return null;
  }

  public String canStartCancellation(Date date) {
    return null;
  }

  public String canStartIssuance() {
    return null;
  }

  public String canStartPolicyChange(Date date) {
    return null;
  }

  public String canStartRenewal() {
    return null;
  }

  public String canStartRewrite(Date date1, Date date2) {
    return null;
  }

  public Policy clonePolicy() {
    return null;
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return null;
  }

  public PolicyPeriod createDraftPeriod(Date date) {
    return null;
  }

  public Account getAccount() {
    return null;
  }

  public AuditInformation[] getAuditInformations() {
    return null;
  }

  public Object[] getBoundEditEffectiveDates() {
    return null;
  }


  public Object[] getContingencies() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public Account getDividedToNewAccountSourceJoin() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Date getIssueDate() {
    return null;
  }

  public Job[] getJobs() {
    return null;
  }

  public PolicyPeriod getMostRecentBoundPeriodOnMostRecentTerm() {
    return null;
  }

  public Object getMovedPolicySourceAccount() {
    return null;
  }

  public Object getNotes(NoteTopicType noteTopicType) {
    return null;
  }

  public PolicyPeriod[] getPeriods() {
    return null;
  }

  public LanguageType getPrimaryLanguage() {
    return null;
  }

  public Iterable<LossHistoryEntry> getPriorLosses() {
    return null;
  }

  public Iterable<PriorPolicy> getPriorPolicies() {
    return null;
  }

  public ProducerCode getProducerCodeOfService() {
    return null;
  }

  public Product getProduct() {
    return null;
  }

  public String getProductCode() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public PolicyPolicyRewrite getRewrittenToNewAccountDestinationJoin() {
    return null;
  }

  public Policy getRewrittenToNewAccountSource() {
    return null;
  }

  public PolicyPolicyRewrite getRewrittenToNewAccountSourceJoin() {
    return null;
  }

  public JobUserRoleAssignment[] getRoleAssignments_2() {
    return null;
  }

  public boolean isDoNotDestroy() {
    return false;
  }

  public Object newNote(NoteTopicType noteTopicType) {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setLossHistoryType(LossHistoryType lossHistoryType) {
  }

  public void setMovedPolicySourceAccount(Account account) {
  }

  public void setPrimaryLanguage(LanguageType languageType) {
  }

  public void setProducerCodeOfService(ProducerCode producerCode) {
  }

  public void touch() {
  }
}
