// Stand-in for the host platform's Policy: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.api.domain.policy.PolicyFinder;
import com.elnovio.pc.domain.policy.PolicyPublicMethods;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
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

public class Policy extends com.elnovio._generated.entity.PolicyInternal implements LinkedObjectContainer, BundleProvider, DestructionRootPinnable, Obfuscatable, KeyableBean, Extractable, DocumentContainer, RootInfo {
  public static final EntityTypeReference<Policy> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Policy");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> DONOTARCHIVE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Donotarchive");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> MOVEDPOLICYSOURCEACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "MovedPolicySourceAccount");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ISSUEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "IssueDate");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> PRIMARYLANGUAGE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "PrimaryLanguage");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCERCODEOFSERVICE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "ProducerCodeOfService");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ProductCode");
  public static final PolicyFinder finder = PolicyPublicMethods.finder;

  public Policy(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  /**
   * This stub ignores the event name and queues nothing. The platform's addEvent records the event
   * so that it fires when the bundle commits.
   */
  public void addEvent(String s) {
  }

  public void addToPriorLosses(Object o) {
    StandInFieldStore.addTo(this, "PriorLosses", o);
  }

  public void addToPriorPolicies(Object o) {
    StandInFieldStore.addTo(this, "PriorPolicies", o);
  }

  public void addToRoleAssignments(PolicyUserRoleAssignment policyUserRoleAssignment) {
    StandInFieldStore.addTo(this, "RoleAssignments", policyUserRoleAssignment);
  }

  public String canStartAudit(final java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartAudit(date);
  }

  public void markIssued(final java.util.Date date) {
    ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).markIssued(date);
  }

  public String canStartCancellation(final java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartCancellation(date);
  }

  public String canStartIssuance() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartIssuance();
  }

  public String canStartPolicyChange(final java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartPolicyChange(date);
  }

  public String canStartRenewal() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartRenewal();
  }

  public String canStartRewrite(java.util.Date date1, java.util.Date date2) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).canStartRewrite(date1, date2);
  }

  public entity.Policy clonePolicy() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).clonePolicy();
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return ((gw.api.history.CustomHistory) StandInDelegates.get(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  public entity.PolicyPeriod createDraftPeriod(java.util.Date date) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).createDraftPeriod(date);
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public AuditInformation[] getAuditInformations() {
    return StandInFieldStore.array(this, "AuditInformations", AuditInformation.class);
  }

  public java.util.Date[] getBoundEditEffectiveDates() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).getBoundEditEffectiveDates();
  }


  public Contingency[] getContingencies() {
    // An array with no element reads as an empty array.
    Contingency[] contingencies = (Contingency[]) StandInFieldStore.get(this, "Contingencies");
    return contingencies == null ? new Contingency[0] : contingencies;
  }

  public PolicyPolicyDivide getDividedToNewAccountSourceJoin() {
    return (PolicyPolicyDivide) StandInFieldStore.get(this, "DividedToNewAccountSourceJoin");
  }

  public Date getIssueDate() {
    return (Date) StandInFieldStore.get(this, "IssueDate");
  }

  public Job[] getJobs() {
    return StandInFieldStore.array(this, "Jobs", Job.class);
  }

  public entity.PolicyPeriod getMostRecentBoundPeriodOnMostRecentTerm() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).getMostRecentBoundPeriodOnMostRecentTerm();
  }

  public Account getMovedPolicySourceAccount() {
    return (Account) StandInFieldStore.get(this, "MovedPolicySourceAccount");
  }

  public gw.api.database.IQueryBeanResult<entity.Note> getNotes(typekey.NoteTopicType noteTopicType) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).getNotes(noteTopicType);
  }

  public PolicyPeriod[] getPeriods() {
    return StandInFieldStore.array(this, "Periods", PolicyPeriod.class);
  }

  public LanguageType getPrimaryLanguage() {
    return (LanguageType) StandInFieldStore.get(this, "PrimaryLanguage");
  }

  public LossHistoryEntry[] getPriorLosses() {
    return StandInFieldStore.array(this, "PriorLosses", LossHistoryEntry.class);
  }

  public PriorPolicy[] getPriorPolicies() {
    return StandInFieldStore.array(this, "PriorPolicies", PriorPolicy.class);
  }

  public ProducerCode getProducerCodeOfService() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCodeOfService");
  }

  public gw.api.productmodel.Product getProduct() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).getProduct();
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }

  public PolicyPolicyRewrite getRewrittenToNewAccountDestinationJoin() {
    return (PolicyPolicyRewrite) StandInFieldStore.get(this, "RewrittenToNewAccountDestinationJoin");
  }

  public entity.Policy getRewrittenToNewAccountSource() {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).getRewrittenToNewAccountSource();
  }

  public PolicyPolicyRewrite getRewrittenToNewAccountSourceJoin() {
    return (PolicyPolicyRewrite) StandInFieldStore.get(this, "RewrittenToNewAccountSourceJoin");
  }

  public PolicyUserRoleAssignment[] getRoleAssignments_2() {
    return StandInFieldStore.array(this, "RoleAssignments", PolicyUserRoleAssignment.class);
  }

  public boolean isDoNotDestroy() {
    Object value = StandInFieldStore.get(this, "DoNotDestroy");
    return value == null ? false : (Boolean) value;
  }

  public entity.Note newNote(typekey.NoteTopicType noteTopicType) {
    return ((com.elnovio.pc.domain.policy.PolicyPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.PolicyPublicMethods")).newNote(noteTopicType);
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  public void setLossHistoryType(LossHistoryType lossHistoryType) {
    StandInFieldStore.set(this, "LossHistoryType", lossHistoryType);
  }

  public void setMovedPolicySourceAccount(Account account) {
    StandInFieldStore.set(this, "MovedPolicySourceAccount", account);
  }

  public void setPrimaryLanguage(LanguageType languageType) {
    StandInFieldStore.set(this, "PrimaryLanguage", languageType);
  }

  public void setProducerCodeOfService(ProducerCode producerCode) {
    StandInFieldStore.set(this, "ProducerCodeOfService", producerCode);
  }

  /**
   * The body is empty in this stub, so the bean is not marked as changed. On the platform, touch
   * marks the bean as modified even when none of its field values differ.
   */
  public void touch() {
  }
}
