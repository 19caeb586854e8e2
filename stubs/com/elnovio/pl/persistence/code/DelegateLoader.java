// Stand-in for the host platform's DelegateLoader: only the members this code base calls.
package com.elnovio.pl.persistence.code;

import com.google.common.collect.MapMaker;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Hands out, for a bean and one of its delegate interfaces (a *PublicMethods interface, a callback
 * interface), the program's *Impl class of the bean's entity or of the nearest supertype that
 * implements that interface, built with the bean and kept for the bean's later calls. One object
 * of each *Impl class serves a bean, whichever of its interfaces is asked for, so what is set
 * through one interface is seen through another.
 */
public class DelegateLoader {
  /** The program's implementation classes of the entities, by simple name. */
  private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();
  /** An entity's own *Impl first, then its *CoreExtMethodsImpl, then its custom history and its pinnable hierarchy. */
  private static final String[] IMPLEMENTATION_SUFFIXES = {"Impl", "CoreExtMethodsImpl", "CustomHistoryImpl", "PinnableAdapter", "JavaMethodsImpl", "MergeableImpl"};
  /**
   * Per bean, a map from an asked-for interface name, or from an implementation class name, to the
   * object that serves it. MapMaker's weak keys compare beans by identity and drop a bean's entry
   * once the bean is collected.
   */
  private static final Map<Object, Map<String, Object>> DELEGATES = new MapMaker().weakKeys().makeMap();

  static {
    // Only an entity whose simple name, joined to one of the suffixes, is a key here gets a
    // program implementation; any other name falls through to hostDelegate and then to an
    // IllegalStateException.
    IMPLEMENTATIONS.put("AccountAccountImpl", "com.elnovio.pc.domain.account.impl.AccountAccountImpl");
    IMPLEMENTATIONS.put("AccountContactImpl", "com.elnovio.pc.domain.account.impl.AccountContactImpl");
    IMPLEMENTATIONS.put("AccountContactMergeableImpl", "gw.account.AccountContactMergeableImpl");
    IMPLEMENTATIONS.put("AccountContactRoleImpl", "com.elnovio.pc.domain.account.impl.AccountContactRoleImpl");
    IMPLEMENTATIONS.put("AccountContactRoleMergeableImpl", "gw.account.AccountContactRoleMergeableImpl");
    IMPLEMENTATIONS.put("AccountHolderImpl", "com.elnovio.pc.domain.account.impl.AccountHolderImpl");
    IMPLEMENTATIONS.put("AccountImpl", "com.elnovio.pc.domain.account.impl.AccountImpl");
    IMPLEMENTATIONS.put("AccountLocationImpl", "com.elnovio.pc.domain.account.impl.AccountLocationImpl");
    IMPLEMENTATIONS.put("AccountSummaryImpl", "com.elnovio.pc.domain.account.impl.AccountSummaryImpl");
    IMPLEMENTATIONS.put("AddlInterestDetailImpl", "com.elnovio.pc.domain.contact.impl.AddlInterestDetailImpl");
    IMPLEMENTATIONS.put("AgreementParticipantImpl", "com.elnovio.pc.domain.reinsurance.impl.AgreementParticipantImpl");
    IMPLEMENTATIONS.put("AnnualAggregateRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.AnnualAggregateRITreatyImpl");
    IMPLEMENTATIONS.put("AnswerContainerImpl", "com.elnovio.pc.domain.question.impl.AnswerContainerImpl");
    IMPLEMENTATIONS.put("AuditImpl", "com.elnovio.pc.domain.job.impl.AuditImpl");
    IMPLEMENTATIONS.put("AuditInformationImpl", "com.elnovio.pc.domain.policy.audit.impl.AuditInformationImpl");
    IMPLEMENTATIONS.put("AutoNumberSequenceImpl", "com.elnovio.pc.domain.sequence.impl.AutoNumberSequenceImpl");
    IMPLEMENTATIONS.put("BuildingImpl", "com.elnovio.pc.domain.policy.period.impl.BuildingImpl");
    IMPLEMENTATIONS.put("CancellationImpl", "com.elnovio.pc.domain.job.impl.CancellationImpl");
    IMPLEMENTATIONS.put("ClaimSetImpl", "com.elnovio.pc.domain.losshistory.impl.ClaimSetImpl");
    IMPLEMENTATIONS.put("ConditionLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ConditionLookupImpl");
    IMPLEMENTATIONS.put("ContingencyImpl", "com.elnovio.pc.domain.policy.impl.ContingencyImpl");
    IMPLEMENTATIONS.put("CostImpl", "com.elnovio.pc.domain.financials.impl.CostImpl");
    IMPLEMENTATIONS.put("CovTermLookupImpl", "com.elnovio.pc.domain.productmodel.impl.CovTermLookupImpl");
    IMPLEMENTATIONS.put("CovTermOptLookupImpl", "com.elnovio.pc.domain.productmodel.impl.CovTermOptLookupImpl");
    IMPLEMENTATIONS.put("CovTermPackLookupImpl", "com.elnovio.pc.domain.productmodel.impl.CovTermPackLookupImpl");
    IMPLEMENTATIONS.put("CoverableImpl", "com.elnovio.pc.domain.coverage.impl.CoverableImpl");
    IMPLEMENTATIONS.put("CoverageImpl", "com.elnovio.pc.domain.coverage.impl.CoverageImpl");
    IMPLEMENTATIONS.put("CoverageLookupImpl", "com.elnovio.pc.domain.productmodel.impl.CoverageLookupImpl");
    IMPLEMENTATIONS.put("CoverageSymbolGroupImpl", "com.elnovio.pc.domain.coverage.impl.CoverageSymbolGroupImpl");
    IMPLEMENTATIONS.put("CoverageSymbolGroupOwnerImpl", "com.elnovio.pc.domain.coverage.impl.CoverageSymbolGroupOwnerImpl");
    IMPLEMENTATIONS.put("DiagRatingWorksheetRefImpl", "com.elnovio.pc.domain.rating.worksheet.impl.DiagRatingWorksheetRefImpl");
    IMPLEMENTATIONS.put("EffectiveDatedFieldsImpl", "com.elnovio.pc.domain.policy.period.impl.EffectiveDatedFieldsImpl");
    IMPLEMENTATIONS.put("ExcessOfLossRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.ExcessOfLossRITreatyImpl");
    IMPLEMENTATIONS.put("ExclusionImpl", "com.elnovio.pc.domain.coverage.impl.ExclusionImpl");
    IMPLEMENTATIONS.put("ExclusionLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ExclusionLookupImpl");
    IMPLEMENTATIONS.put("FacExcessOfLossRIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.FacExcessOfLossRIAgreementImpl");
    IMPLEMENTATIONS.put("FacNetExcessOfLossRIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.FacNetExcessOfLossRIAgreementImpl");
    IMPLEMENTATIONS.put("FacProportionalRIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.FacProportionalRIAgreementImpl");
    IMPLEMENTATIONS.put("FacultativeImpl", "com.elnovio.pc.domain.reinsurance.impl.FacultativeImpl");
    IMPLEMENTATIONS.put("FormPatternImpl", "com.elnovio.pc.domain.form.impl.FormPatternImpl");
    IMPLEMENTATIONS.put("IndustryCodeImpl", "com.elnovio.pc.domain.product.impl.IndustryCodeImpl");
    IMPLEMENTATIONS.put("IssuanceImpl", "com.elnovio.pc.domain.job.impl.IssuanceImpl");
    IMPLEMENTATIONS.put("JobGroupImpl", "com.elnovio.pc.domain.job.group.impl.JobGroupImpl");
    IMPLEMENTATIONS.put("JobImpl", "com.elnovio.pc.domain.job.impl.JobImpl");
    IMPLEMENTATIONS.put("LetterImpl", "com.elnovio.pc.domain.job.impl.LetterImpl");
    IMPLEMENTATIONS.put("LicensedStateImpl", "com.elnovio.pc.domain.policy.impl.LicensedStateImpl");
    IMPLEMENTATIONS.put("LocationRiskAssessmentImpl", "gw.riskassessment.LocationRiskAssessmentImpl");
    IMPLEMENTATIONS.put("LossDateAttachableImpl", "com.elnovio.pc.domain.reinsurance.impl.LossDateAttachableImpl");
    IMPLEMENTATIONS.put("LossHistoryEntryImpl", "com.elnovio.pc.domain.losshistory.impl.LossHistoryEntryImpl");
    IMPLEMENTATIONS.put("MVRImpl", "com.elnovio.pc.domain.motorvehiclerecord.impl.MVRImpl");
    IMPLEMENTATIONS.put("MVRIncidentImpl", "com.elnovio.pc.domain.motorvehiclerecord.impl.MVRIncidentImpl");
    IMPLEMENTATIONS.put("MVRLicenseImpl", "com.elnovio.pc.domain.motorvehiclerecord.impl.MVRLicenseImpl");
    IMPLEMENTATIONS.put("MVROrderImpl", "com.elnovio.pc.domain.motorvehiclerecord.impl.MVROrderImpl");
    IMPLEMENTATIONS.put("ModifiableImpl", "com.elnovio.pc.domain.policy.impl.ModifiableImpl");
    IMPLEMENTATIONS.put("ModifierImpl", "com.elnovio.pc.domain.policy.impl.ModifierImpl");
    IMPLEMENTATIONS.put("ModifierLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ModifierLookupImpl");
    IMPLEMENTATIONS.put("NameClearanceOfferImpl", "com.elnovio.pc.domain.product.impl.NameClearanceOfferImpl");
    IMPLEMENTATIONS.put("NameClearanceResultImpl", "com.elnovio.pc.domain.product.impl.NameClearanceResultImpl");
    IMPLEMENTATIONS.put("NetExcessOfLossRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.NetExcessOfLossRITreatyImpl");
    IMPLEMENTATIONS.put("NonProportionalRIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.NonProportionalRIAgreementImpl");
    IMPLEMENTATIONS.put("NonRenewalExplanationPatternImpl", "com.elnovio.pc.domain.job.impl.NonRenewalExplanationPatternImpl");
    IMPLEMENTATIONS.put("OfferingLookupImpl", "com.elnovio.pc.domain.productmodel.impl.OfferingLookupImpl");
    IMPLEMENTATIONS.put("OfficialIDValidationInfoImpl", "com.elnovio.pc.domain.policy.lines.all.impl.OfficialIDValidationInfoImpl");
    IMPLEMENTATIONS.put("PCAnswerDelegateImpl", "com.elnovio.pc.domain.question.impl.PCAnswerDelegateImpl");
    IMPLEMENTATIONS.put("PCAssignableImpl", "com.elnovio.pc.domain.assignment.impl.PCAssignableImpl");
    IMPLEMENTATIONS.put("PCOfficialIDImpl", "com.elnovio.pc.domain.contact.impl.PCOfficialIDImpl");
    IMPLEMENTATIONS.put("PMLockedEntityImpl", "com.elnovio.pc.domain.productmodel.impl.PMLockedEntityImpl");
    IMPLEMENTATIONS.put("PaymentPlanSummaryImpl", "com.elnovio.pc.domain.billing.impl.PaymentPlanSummaryImpl");
    IMPLEMENTATIONS.put("PerEventRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.PerEventRITreatyImpl");
    IMPLEMENTATIONS.put("PerRiskImpl", "com.elnovio.pc.domain.reinsurance.impl.PerRiskImpl");
    IMPLEMENTATIONS.put("PlcyNonPriNamedInsuredImpl", "com.elnovio.pc.domain.contact.impl.PlcyNonPriNamedInsuredImpl");
    IMPLEMENTATIONS.put("PolicyAddlNamedInsuredImpl", "com.elnovio.pc.domain.contact.impl.PolicyAddlNamedInsuredImpl");
    IMPLEMENTATIONS.put("PolicyChangeImpl", "com.elnovio.pc.domain.job.impl.PolicyChangeImpl");
    IMPLEMENTATIONS.put("PolicyConditionImpl", "com.elnovio.pc.domain.coverage.impl.PolicyConditionImpl");
    IMPLEMENTATIONS.put("PolicyContactRoleImpl", "com.elnovio.pc.domain.contact.impl.PolicyContactRoleImpl");
    IMPLEMENTATIONS.put("PolicyExceptionImpl", "com.elnovio.pc.domain.policy.period.impl.PolicyExceptionImpl");
    IMPLEMENTATIONS.put("PolicyFXRateImpl", "com.elnovio.pc.domain.currency.impl.PolicyFXRateImpl");
    IMPLEMENTATIONS.put("PolicyHoldImpl", "com.elnovio.pc.domain.policyhold.impl.PolicyHoldImpl");
    IMPLEMENTATIONS.put("PolicyHoldZoneImpl", "com.elnovio.pc.domain.policyhold.impl.PolicyHoldZoneImpl");
    IMPLEMENTATIONS.put("PolicyImpl", "com.elnovio.pc.domain.policy.impl.PolicyImpl");
    IMPLEMENTATIONS.put("PolicyLineImpl", "com.elnovio.pc.domain.policy.lines.impl.PolicyLineImpl");
    IMPLEMENTATIONS.put("PolicyLocationImpl", "com.elnovio.pc.domain.policy.period.impl.PolicyLocationImpl");
    IMPLEMENTATIONS.put("PolicyNamedInsuredImpl", "com.elnovio.pc.domain.contact.impl.PolicyNamedInsuredImpl");
    IMPLEMENTATIONS.put("PolicyPeriodImpl", "com.elnovio.pc.domain.policy.period.impl.PolicyPeriodImpl");
    IMPLEMENTATIONS.put("PolicyPeriodSummaryImpl", "com.elnovio.pc.domain.policy.period.impl.PolicyPeriodSummaryImpl");
    IMPLEMENTATIONS.put("PolicyPeriodWorkflowImpl", "com.elnovio.pc.domain.workflow.impl.PolicyPeriodWorkflowImpl");
    IMPLEMENTATIONS.put("PolicyPriNamedInsuredImpl", "com.elnovio.pc.domain.contact.impl.PolicyPriNamedInsuredImpl");
    IMPLEMENTATIONS.put("PolicySecNamedInsuredImpl", "com.elnovio.pc.domain.contact.impl.PolicySecNamedInsuredImpl");
    IMPLEMENTATIONS.put("PolicyTermImpl", "com.elnovio.pc.domain.policy.period.impl.PolicyTermImpl");
    IMPLEMENTATIONS.put("PriorPolicyImpl", "com.elnovio.pc.domain.priorcarrier.impl.PriorPolicyImpl");
    IMPLEMENTATIONS.put("ProducerCodeImpl", "com.elnovio.pc.domain.product.impl.ProducerCodeImpl");
    IMPLEMENTATIONS.put("ProducerCodeRoleImpl", "com.elnovio.pc.domain.product.impl.ProducerCodeRoleImpl");
    IMPLEMENTATIONS.put("ProducerSelectionImpl", "com.elnovio.pc.domain.product.impl.ProducerSelectionImpl");
    IMPLEMENTATIONS.put("ProductLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ProductLookupImpl");
    IMPLEMENTATIONS.put("ProductModifierLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ProductModifierLookupImpl");
    IMPLEMENTATIONS.put("ProductRateFactorLookupImpl", "com.elnovio.pc.domain.productmodel.impl.ProductRateFactorLookupImpl");
    IMPLEMENTATIONS.put("ProductSelectionImpl", "com.elnovio.pc.domain.product.impl.ProductSelectionImpl");
    IMPLEMENTATIONS.put("ProportionalRIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.ProportionalRIAgreementImpl");
    IMPLEMENTATIONS.put("QuestionLookupImpl", "com.elnovio.pc.domain.productmodel.impl.QuestionLookupImpl");
    IMPLEMENTATIONS.put("QuestionSetLookupImpl", "com.elnovio.pc.domain.productmodel.impl.QuestionSetLookupImpl");
    IMPLEMENTATIONS.put("QuotaShareRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.QuotaShareRITreatyImpl");
    IMPLEMENTATIONS.put("RIAgreementImpl", "com.elnovio.pc.domain.reinsurance.impl.RIAgreementImpl");
    IMPLEMENTATIONS.put("RICededPremiumImpl", "com.elnovio.pc.domain.reinsurance.impl.RICededPremiumImpl");
    IMPLEMENTATIONS.put("RICededPremiumTransactionImpl", "com.elnovio.pc.domain.reinsurance.impl.RICededPremiumTransactionImpl");
    IMPLEMENTATIONS.put("RIContractImpl", "com.elnovio.pc.domain.reinsurance.impl.RIContractImpl");
    IMPLEMENTATIONS.put("RIPolicyAttachmentImpl", "com.elnovio.pc.domain.reinsurance.impl.RIPolicyAttachmentImpl");
    IMPLEMENTATIONS.put("RIProgramImpl", "com.elnovio.pc.domain.reinsurance.impl.RIProgramImpl");
    IMPLEMENTATIONS.put("RIRiskImpl", "com.elnovio.pc.domain.reinsurance.impl.RIRiskImpl");
    IMPLEMENTATIONS.put("RIRiskVLContainerImpl", "com.elnovio.pc.domain.reinsurance.impl.RIRiskVLContainerImpl");
    IMPLEMENTATIONS.put("RIRiskVersionListImpl", "com.elnovio.pc.domain.reinsurance.impl.RIRiskVersionListImpl");
    IMPLEMENTATIONS.put("RateBookImpl", "com.elnovio.pc.domain.rating.impl.RateBookImpl");
    IMPLEMENTATIONS.put("RateFactorImpl", "com.elnovio.pc.domain.policy.impl.RateFactorImpl");
    IMPLEMENTATIONS.put("RateFactorLookupImpl", "com.elnovio.pc.domain.productmodel.impl.RateFactorLookupImpl");
    IMPLEMENTATIONS.put("RateTableDefinitionImpl", "com.elnovio.pc.domain.rating.impl.RateTableDefinitionImpl");
    IMPLEMENTATIONS.put("RateTableImpl", "com.elnovio.pc.domain.rating.impl.RateTableImpl");
    IMPLEMENTATIONS.put("RateTableMatchOpImpl", "com.elnovio.pc.domain.rating.impl.RateTableMatchOpImpl");
    IMPLEMENTATIONS.put("RefDateTypeLookupImpl", "com.elnovio.pc.domain.productmodel.impl.RefDateTypeLookupImpl");
    IMPLEMENTATIONS.put("ReferenceableImpl", "com.elnovio.pc.domain.archiving.impl.ReferenceableImpl");
    IMPLEMENTATIONS.put("ReinstatementImpl", "com.elnovio.pc.domain.job.impl.ReinstatementImpl");
    IMPLEMENTATIONS.put("ReinsurableImpl", "com.elnovio.pc.domain.reinsurance.impl.ReinsurableImpl");
    IMPLEMENTATIONS.put("RenewalGroupImpl", "com.elnovio.pc.domain.job.group.impl.RenewalGroupImpl");
    IMPLEMENTATIONS.put("RenewalImpl", "com.elnovio.pc.domain.job.impl.RenewalImpl");
    IMPLEMENTATIONS.put("RewriteImpl", "com.elnovio.pc.domain.job.impl.RewriteImpl");
    IMPLEMENTATIONS.put("RewriteNewAccountImpl", "com.elnovio.pc.domain.job.impl.RewriteNewAccountImpl");
    IMPLEMENTATIONS.put("RiskAssessmentResultImpl", "com.elnovio.pc.domain.riskassessment.impl.RiskAssessmentResultImpl");
    IMPLEMENTATIONS.put("ScheduledItemImpl", "com.elnovio.pc.domain.schedule.impl.ScheduledItemImpl");
    IMPLEMENTATIONS.put("SimpleEffDatedImpl", "com.elnovio.pc.domain.product.impl.SimpleEffDatedImpl");
    IMPLEMENTATIONS.put("SubmissionGroupImpl", "com.elnovio.pc.domain.job.group.impl.SubmissionGroupImpl");
    IMPLEMENTATIONS.put("SubmissionImpl", "com.elnovio.pc.domain.job.impl.SubmissionImpl");
    IMPLEMENTATIONS.put("SurplusRITreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.SurplusRITreatyImpl");
    IMPLEMENTATIONS.put("TerritoryCodeImpl", "com.elnovio.pc.domain.product.impl.TerritoryCodeImpl");
    IMPLEMENTATIONS.put("TransactionImpl", "com.elnovio.pc.domain.financials.impl.TransactionImpl");
    IMPLEMENTATIONS.put("TreatyImpl", "com.elnovio.pc.domain.reinsurance.impl.TreatyImpl");
    IMPLEMENTATIONS.put("UWAuthorityGrantImpl", "com.elnovio.pc.domain.community.impl.UWAuthorityGrantImpl");
    IMPLEMENTATIONS.put("UWAuthorityProfileImpl", "com.elnovio.pc.domain.community.impl.UWAuthorityProfileImpl");
    IMPLEMENTATIONS.put("UWCompanyFilteredLookupImpl", "com.elnovio.pc.domain.productmodel.impl.UWCompanyFilteredLookupImpl");
    IMPLEMENTATIONS.put("UWCompanyImpl", "com.elnovio.pc.domain.policy.impl.UWCompanyImpl");
    IMPLEMENTATIONS.put("UWIssueDelegateImpl", "com.elnovio.pc.domain.policy.impl.UWIssueDelegateImpl");
    IMPLEMENTATIONS.put("UWIssueHistoryImpl", "com.elnovio.pc.domain.policy.impl.UWIssueHistoryImpl");
    IMPLEMENTATIONS.put("UWIssueImpl", "com.elnovio.pc.domain.policy.impl.UWIssueImpl");
    IMPLEMENTATIONS.put("UWIssueTypeImpl", "com.elnovio.pc.domain.community.impl.UWIssueTypeImpl");
    IMPLEMENTATIONS.put("UWRuleImpl", "com.elnovio.pc.domain.bizrules.impl.UWRuleImpl");
    IMPLEMENTATIONS.put("UserRoleAssignmentImpl", "com.elnovio.pc.domain.assignment.impl.UserRoleAssignmentImpl");
    IMPLEMENTATIONS.put("WorksheetContainerImpl", "com.elnovio.pc.domain.rating.impl.WorksheetContainerImpl");
    // The program's custom history events of the entities, by simple name.
    // The per-line methods of a policy line that has no line-specific methods of its own.
    IMPLEMENTATIONS.put("PolicyLineJavaMethodsImpl", "com.elnovio.pc.domain.policy.lines.NoOpPolicyLineJavaMethodsImpl");
    IMPLEMENTATIONS.put("AccountCustomHistoryImpl", "gw.api.history.AccountCustomHistoryImpl");
    IMPLEMENTATIONS.put("ContactCustomHistoryImpl", "gw.api.history.ContactCustomHistoryImpl");
    IMPLEMENTATIONS.put("JobCustomHistoryImpl", "gw.api.history.JobCustomHistoryImpl");
    IMPLEMENTATIONS.put("PolicyCustomHistoryImpl", "gw.api.history.PolicyCustomHistoryImpl");
    IMPLEMENTATIONS.put("PolicyPeriodCustomHistoryImpl", "gw.api.history.PolicyPeriodCustomHistoryImpl");
    IMPLEMENTATIONS.put("PolicyTermCustomHistoryImpl", "gw.api.history.PolicyTermCustomHistoryImpl");
    // The program's personal-data pinnable hierarchy of the destruction roots, by simple name.
    IMPLEMENTATIONS.put("AccountPinnableAdapter", "com.elnovio.pc.domain.personaldata.AccountPinnableAdapter");
    IMPLEMENTATIONS.put("ContactPinnableAdapter", "com.elnovio.pc.domain.personaldata.ContactPinnableAdapter");
    IMPLEMENTATIONS.put("PolicyPeriodPinnableAdapter", "com.elnovio.pc.domain.personaldata.PolicyPeriodPinnableAdapter");
    IMPLEMENTATIONS.put("PolicyPinnableAdapter", "com.elnovio.pc.domain.personaldata.PolicyPinnableAdapter");
    IMPLEMENTATIONS.put("PolicyTermPinnableAdapter", "com.elnovio.pc.domain.personaldata.PolicyTermPinnableAdapter");
    // The program's core-extension behaviour of the entities, by simple name.
    IMPLEMENTATIONS.put("ActivityCoreExtMethodsImpl", "com.elnovio.pc.domain.activity.impl.ActivityCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("ActivityPatternCoreExtMethodsImpl", "com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("GroupCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.GroupCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("GroupSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.GroupSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("OrganizationCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.OrganizationCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("OrganizationSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.OrganizationSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("UserCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.UserCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("UserSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.UserSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("UserSettingsCoreExtMethodsImpl", "com.elnovio.pc.domain.community.impl.UserSettingsCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("AddressCoreExtMethodsImpl", "com.elnovio.pc.domain.contact.impl.AddressCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("ContactSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("DocumentCoreExtMethodsImpl", "com.elnovio.pc.domain.document.impl.DocumentCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("DocumentSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.document.impl.DocumentSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("HistoryCoreExtMethodsImpl", "com.elnovio.pc.domain.history.impl.HistoryCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("MessageContextCoreExtMethodsImpl", "com.elnovio.pc.domain.messaging.impl.MessageContextCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("MessageCoreExtMethodsImpl", "com.elnovio.pc.domain.messaging.impl.MessageCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("NoteCoreExtMethodsImpl", "com.elnovio.pc.domain.note.impl.NoteCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("NoteSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.note.impl.NoteSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("NoteTemplateSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.note.impl.NoteTemplateSearchCriteriaCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("NoteTemplateSearchResultsCoreExtMethodsImpl", "com.elnovio.pc.domain.note.impl.NoteTemplateSearchResultsCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("UserGroupStatsCoreExtMethodsImpl", "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtMethodsImpl");
    IMPLEMENTATIONS.put("WorkflowSearchCriteriaCoreExtMethodsImpl", "com.elnovio.pc.domain.workflow.impl.WorkflowSearchCriteriaCoreExtMethodsImpl");
  }

  private final Object _bean;

  private DelegateLoader(Object bean) {
    _bean = bean;
  }

  /**
   * In this stub the delegate map is ignored; delegates live in the static cache instead, so two
   * loaders made for one bean hand out the same objects.
   */
  public static DelegateLoader newInstance(BeanBase beanBase, DelegateMap delegateMap) {
    return new DelegateLoader(beanBase);
  }

  public Object getImplementation(String s) {
    return implementationOf(_bean, s);
  }

  /**
   * The bean's implementation of the named delegate interface.
   */
  public static Object implementationOf(Object bean, String interfaceName) {
    // The bean's map is locked for the whole look-up and build, so two threads asking at once do
    // not build two objects for one bean.
    Map<String, Object> delegates = DELEGATES.computeIfAbsent(bean, b -> new HashMap<>());
    synchronized (delegates) {
      Object delegate = delegates.get(interfaceName);
      if (delegate == null) {
        delegate = create(bean, interfaceName, delegates);
        delegates.put(interfaceName, delegate);
      }
      return delegate;
    }
  }

  /**
   * Runs the new bean's initNew, on the implementation of its entity (or nearest supertype) that
   * has one, as the platform does when a bean is created.
   */
  public static void initNew(Object bean) {
    Map<String, Object> delegates = DELEGATES.computeIfAbsent(bean, b -> new HashMap<>());
    try {
      // Types go nearest first and, within a type, suffixes go in table order; only the first
      // implementation that has a public initNew runs it, and the search stops there. Objects
      // built on the way stay cached for later calls.
      for (Class<?> type : typesOf(bean.getClass())) {
        for (String suffix : IMPLEMENTATION_SUFFIXES) {
          String implName = IMPLEMENTATIONS.get(type.getSimpleName() + suffix);
          Object delegate;
          synchronized (delegates) {
            delegate = implName == null ? null : implementation(Class.forName(implName), Object.class, bean, delegates);
          }
          java.lang.reflect.Method initNew = delegate == null ? null : initNewOf(delegate.getClass());
          if (initNew != null) {
            initNew.invoke(delegate);
            return;
          }
        }
      }
    } catch (ReflectiveOperationException e) {
      // The cause of an InvocationTargetException is passed on, so the caller sees the exception
      // that initNew itself threw.
      throw new IllegalStateException("Cannot initialize a new " + bean.getClass().getName(), e instanceof InvocationTargetException ? e.getCause() : e);
    }
  }

  private static java.lang.reflect.Method initNewOf(Class<?> impl) {
    try {
      // getMethod sees only public methods, inherited ones included, so a non-public initNew is
      // treated as absent.
      return impl.getMethod("initNew");
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /** The bean's one object of the implementation class, made on first use, if it implements the interface. */
  private static Object implementation(Class<?> impl, Class<?> delegateInterface, Object bean, Map<String, Object> delegates)
      throws InstantiationException, IllegalAccessException, InvocationTargetException {
    // Keyed by class name, so a class that serves several interfaces is built once per bean. An
    // object that does not implement the asked-for interface stays cached and gives null here,
    // which lets the search go on to the next name.
    Object delegate = delegates.get(impl.getName());
    if (delegate == null) {
      // Object.class makes the interface check in construct always pass; the check for the
      // asked-for interface is made on the return line below instead.
      delegate = construct(impl, Object.class, bean);
      if (delegate != null) {
        delegates.put(impl.getName(), delegate);
      }
    }
    return delegate != null && delegateInterface.isInstance(delegate) ? delegate : null;
  }

  private static Object create(Object bean, String interfaceName, Map<String, Object> delegates) {
    try {
      Class<?> delegateInterface = Class.forName(interfaceName);
      for (Class<?> type : typesOf(bean.getClass())) {
        for (String suffix : IMPLEMENTATION_SUFFIXES) {
          // For example, a bean of class PolicyPeriod first tries the key PolicyPeriodImpl, then
          // PolicyPeriodCoreExtMethodsImpl and the other suffixes, and only then the names of its
          // superclasses and interfaces.
          String implName = IMPLEMENTATIONS.get(type.getSimpleName() + suffix);
          if (implName == null) {
            continue;
          }
          Object delegate = implementation(Class.forName(implName), delegateInterface, bean, delegates);
          if (delegate != null) {
            return delegate;
          }
        }
      }
    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
      throw new IllegalStateException("Cannot load the implementation of " + interfaceName + " for " + bean.getClass().getName(), e);
    } catch (InvocationTargetException e) {
      // The target's own exception is passed on as the cause, not its reflective wrapper.
      throw new IllegalStateException("Cannot create the implementation of " + interfaceName + " for " + bean.getClass().getName(), e.getCause());
    }
    // Reached only when no table entry for any of the bean's types gave an object that implements
    // the interface.
    Object host = hostDelegate(interfaceName, bean);
    if (host != null) {
      return host;
    }
    throw new IllegalStateException("No implementation of " + interfaceName + " for " + bean.getClass().getName());
  }

  /** The host's own delegate for a platform member set that the program does not implement, made for the bean. */
  private static Object hostDelegate(String interfaceName, Object bean) {
    try {
      Class<?> delegate = Class.forName(interfaceName);
      // Only a concrete class under com.elnovio.pl. is built here, through a public constructor
      // taking Object; an interface, another package or a missing constructor gives null, and then
      // create throws.
      if (delegate.isInterface() || !interfaceName.startsWith("com.elnovio.pl.")) {
        return null;
      }
      return delegate.getConstructor(Object.class).newInstance(bean);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  /**
   * The implementation built with the bean, if it implements the delegate interface and takes the bean.
   */
  private static Object construct(Class<?> impl, Class<?> delegateInterface, Object bean)
      throws InstantiationException, IllegalAccessException, InvocationTargetException {
    // An abstract class gives null, so nothing is cached for it and the search moves on.
    if (!delegateInterface.isAssignableFrom(impl) || Modifier.isAbstract(impl.getModifiers())) {
      return null;
    }
    for (Constructor<?> constructor : impl.getDeclaredConstructors()) {
      // getDeclaredConstructors returns constructors in no set order, so when two one-argument
      // constructors both accept the bean, which one is used is not fixed.
      if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(bean)) {
        // Lets a private or package-private constructor be called.
        constructor.setAccessible(true);
        return constructor.newInstance(bean);
      }
    }
    // A delegate that keeps no bean of its own is made with no argument.
    for (Constructor<?> constructor : impl.getDeclaredConstructors()) {
      if (constructor.getParameterCount() == 0) {
        return constructor.newInstance();
      }
    }
    return null;
  }

  /**
   * The bean's class, then its superclasses and interfaces, nearest first.
   */
  private static Set<Class<?>> typesOf(Class<?> beanClass) {
    // A breadth-first walk: for a class C that extends B and implements I, the order is C, B, I,
    // then B's superclass and interfaces. The set drops any type reached a second time, as an
    // interface shared by two parents is.
    Set<Class<?>> types = new LinkedHashSet<>();
    Deque<Class<?>> queue = new ArrayDeque<>();
    queue.add(beanClass);
    while (!queue.isEmpty()) {
      Class<?> type = queue.poll();
      if (!types.add(type)) {
        continue;
      }
      if (type.getSuperclass() != null) {
        queue.add(type.getSuperclass());
      }
      // An interface has no superclass, so from an interface only its superinterfaces are queued.
      Collections.addAll(queue, type.getInterfaces());
    }
    return types;
  }
}
