/*
 * Turns public entity and product-model objects into their internal interfaces through static
 * one-argument methods; the class keeps no fields, so calls share no state and need no order. Most
 * entity beans take one of two lookup routes: a per-type accessor reached through that type's
 * FRIEND_ACCESSOR, or the shared static EntityInternalAccess.getInternalInterface. In both routes
 * the object handed back is cast to the matching Internal type. Product-model objects skip any
 * lookup and are cast directly, so they must already implement the Internal interface. Methods are
 * named either internal, overloaded and bound by the argument's declared type, or asXInternal, one
 * name per parameter type.
 */
package com.elnovio.pc.system.internal;

import com.elnovio._generated.entity.AccountAccountInternal;
import com.elnovio._generated.entity.AccountAccountInternalAccess;
import com.elnovio._generated.entity.AccountContactInternal;
import com.elnovio._generated.entity.AccountContactInternalAccess;
import com.elnovio._generated.entity.AccountContactRoleInternal;
import com.elnovio._generated.entity.AccountContactRoleInternalAccess;
import com.elnovio._generated.entity.AccountContactViewInternal;
import com.elnovio._generated.entity.AccountContactViewInternalAccess;
import com.elnovio._generated.entity.AccountHolderInternal;
import com.elnovio._generated.entity.AccountHolderInternalAccess;
import com.elnovio._generated.entity.AccountInternal;
import com.elnovio._generated.entity.AccountInternalAccess;
import com.elnovio._generated.entity.AccountLocationInternal;
import com.elnovio._generated.entity.AccountLocationInternalAccess;
import com.elnovio._generated.entity.AccountProducerCodeInternal;
import com.elnovio._generated.entity.AccountProducerCodeInternalAccess;
import com.elnovio._generated.entity.AccountSummaryInternal;
import com.elnovio._generated.entity.AccountSummaryInternalAccess;
import com.elnovio._generated.entity.AccountUserRoleAssignmentInternal;
import com.elnovio._generated.entity.AccountUserRoleAssignmentInternalAccess;
import com.elnovio._generated.entity.ActivityInternal;
import com.elnovio._generated.entity.ActivityInternalAccess;
import com.elnovio._generated.entity.AddressInternal;
import com.elnovio._generated.entity.AddressInternalAccess;
import com.elnovio._generated.entity.AgreementParticipantInternal;
import com.elnovio._generated.entity.AgreementParticipantInternalAccess;
import com.elnovio._generated.entity.AllowedPaymentMethodInternal;
import com.elnovio._generated.entity.AllowedPaymentMethodInternalAccess;
import com.elnovio._generated.entity.AnswerContainerInternal;
import com.elnovio._generated.entity.AuditInformationInternal;
import com.elnovio._generated.entity.AuditInformationInternalAccess;
import com.elnovio._generated.entity.AutoNumberSequenceInternal;
import com.elnovio._generated.entity.AutoNumberSequenceInternalAccess;
import com.elnovio._generated.entity.AvailabilityLookupInternal;
import com.elnovio._generated.entity.CalcRoutineDefinitionInternal;
import com.elnovio._generated.entity.CalcRoutineDefinitionInternalAccess;
import com.elnovio._generated.entity.ClauseInternal;
import com.elnovio._generated.entity.ContactInternal;
import com.elnovio._generated.entity.ContactInternalAccess;
import com.elnovio._generated.entity.ContactSearchCriteriaInternal;
import com.elnovio._generated.entity.ContactSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.CostInternal;
import com.elnovio._generated.entity.CoverableInternal;
import com.elnovio._generated.entity.CoverageInternal;
import com.elnovio._generated.entity.CoverageLookupInternal;
import com.elnovio._generated.entity.CoverageLookupInternalAccess;
import com.elnovio._generated.entity.CoverageSymbolGroupInternal;
import com.elnovio._generated.entity.CoverageSymbolGroupInternalAccess;
import com.elnovio._generated.entity.CoverageSymbolGroupOwnerInternal;
import com.elnovio._generated.entity.CoverageSymbolInternal;
import com.elnovio._generated.entity.CoverageSymbolInternalAccess;
import com.elnovio._generated.entity.DiagRatingWorksheetRefInternal;
import com.elnovio._generated.entity.DiagRatingWorksheetRefInternalAccess;
import com.elnovio._generated.entity.DocumentInternal;
import com.elnovio._generated.entity.DocumentInternalAccess;
import com.elnovio._generated.entity.DocumentSearchCriteriaInternal;
import com.elnovio._generated.entity.DocumentSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.ExclusionInternal;
import com.elnovio._generated.entity.FacultativeInternal;
import com.elnovio._generated.entity.GLScheduledItemInternal;
import com.elnovio._generated.entity.GroupInternal;
import com.elnovio._generated.entity.GroupInternalAccess;
import com.elnovio._generated.entity.HistoryInternal;
import com.elnovio._generated.entity.HistoryInternalAccess;
import com.elnovio._generated.entity.IndustryCodeDrivenLookupInternal;
import com.elnovio._generated.entity.JobInternal;
import com.elnovio._generated.entity.JobInternalAccess;
import com.elnovio._generated.entity.JobUserRoleAssignmentInternal;
import com.elnovio._generated.entity.JobUserRoleAssignmentInternalAccess;
import com.elnovio._generated.entity.LastAssignedUserContainerInternal;
import com.elnovio._generated.entity.LetterInternal;
import com.elnovio._generated.entity.LetterInternalAccess;
import com.elnovio._generated.entity.LicensedStateInternal;
import com.elnovio._generated.entity.LicensedStateInternalAccess;
import com.elnovio._generated.entity.LocationRiskInternal;
import com.elnovio._generated.entity.LocationRiskInternalAccess;
import com.elnovio._generated.entity.LookupInternal;
import com.elnovio._generated.entity.LookupTableColumnInternal;
import com.elnovio._generated.entity.LookupTableColumnInternalAccess;
import com.elnovio._generated.entity.LossHistoryEntryInternal;
import com.elnovio._generated.entity.LossHistoryEntryInternalAccess;
import com.elnovio._generated.entity.MVRInternal;
import com.elnovio._generated.entity.MVRInternalAccess;
import com.elnovio._generated.entity.MessageHistoryInternal;
import com.elnovio._generated.entity.MessageHistoryInternalAccess;
import com.elnovio._generated.entity.MessageInternal;
import com.elnovio._generated.entity.MessageInternalAccess;
import com.elnovio._generated.entity.ModifiableInternal;
import com.elnovio._generated.entity.ModifierInternal;
import com.elnovio._generated.entity.NameClearanceResultInternal;
import com.elnovio._generated.entity.NameClearanceResultInternalAccess;
import com.elnovio._generated.entity.NonProportionalRIAgreementInternal;
import com.elnovio._generated.entity.NonProportionalRIAgreementInternalAccess;
import com.elnovio._generated.entity.NoteInternal;
import com.elnovio._generated.entity.NoteInternalAccess;
import com.elnovio._generated.entity.NoteSearchCriteriaInternal;
import com.elnovio._generated.entity.NoteSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.OrganizationInternal;
import com.elnovio._generated.entity.OrganizationInternalAccess;
import com.elnovio._generated.entity.OrganizationSearchCriteriaInternal;
import com.elnovio._generated.entity.OrganizationSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.OrganizationUnderwriterInternal;
import com.elnovio._generated.entity.OrganizationUnderwriterInternalAccess;
import com.elnovio._generated.entity.PCAnswerDelegateInternal;
import com.elnovio._generated.entity.PCOfficialIDInternal;
import com.elnovio._generated.entity.PCOfficialIDInternalAccess;
import com.elnovio._generated.entity.PMLockedEntityInternal;
import com.elnovio._generated.entity.PMLockedEntityInternalAccess;
import com.elnovio._generated.entity.PaymentPlanSummaryInternal;
import com.elnovio._generated.entity.PaymentPlanSummaryInternalAccess;
import com.elnovio._generated.entity.PendingUpdateDelegateInternal;
import com.elnovio._generated.entity.PolicyAddressInternal;
import com.elnovio._generated.entity.PolicyAddressInternalAccess;
import com.elnovio._generated.entity.PolicyConditionInternal;
import com.elnovio._generated.entity.PolicyContactRoleInternal;
import com.elnovio._generated.entity.PolicyContactRoleInternalAccess;
import com.elnovio._generated.entity.PolicyExceptionInternal;
import com.elnovio._generated.entity.PolicyExceptionInternalAccess;
import com.elnovio._generated.entity.PolicyHoldZoneInternal;
import com.elnovio._generated.entity.PolicyHoldZoneInternalAccess;
import com.elnovio._generated.entity.PolicyInternal;
import com.elnovio._generated.entity.PolicyInternalAccess;
import com.elnovio._generated.entity.PolicyLineInternal;
import com.elnovio._generated.entity.PolicyLineInternalAccess;
import com.elnovio._generated.entity.PolicyLocationInternal;
import com.elnovio._generated.entity.PolicyLocationInternalAccess;
import com.elnovio._generated.entity.PolicyPeriodInternal;
import com.elnovio._generated.entity.PolicyPeriodInternalAccess;
import com.elnovio._generated.entity.PolicyPeriodSummaryInternal;
import com.elnovio._generated.entity.PolicyPeriodSummaryInternalAccess;
import com.elnovio._generated.entity.PolicyPeriodWorkflowInternal;
import com.elnovio._generated.entity.PolicyPeriodWorkflowInternalAccess;
import com.elnovio._generated.entity.PolicyPolicyDivideInternal;
import com.elnovio._generated.entity.PolicyPolicyDivideInternalAccess;
import com.elnovio._generated.entity.PolicyPolicyRewriteInternal;
import com.elnovio._generated.entity.PolicyPolicyRewriteInternalAccess;
import com.elnovio._generated.entity.PolicyTermInternal;
import com.elnovio._generated.entity.PolicyTermInternalAccess;
import com.elnovio._generated.entity.PolicyTermRestoreRequestInternal;
import com.elnovio._generated.entity.PolicyTermRestoreRequestInternalAccess;
import com.elnovio._generated.entity.PolicyUserRoleAssignmentInternal;
import com.elnovio._generated.entity.PolicyUserRoleAssignmentInternalAccess;
import com.elnovio._generated.entity.PriorPolicyInternal;
import com.elnovio._generated.entity.PriorPolicyInternalAccess;
import com.elnovio._generated.entity.ProducerCodeInternal;
import com.elnovio._generated.entity.ProducerCodeInternalAccess;
import com.elnovio._generated.entity.ProducerSelectionInternal;
import com.elnovio._generated.entity.ProducerSelectionInternalAccess;
import com.elnovio._generated.entity.ProductSelectionInternal;
import com.elnovio._generated.entity.ProductSelectionInternalAccess;
import com.elnovio._generated.entity.RIAgreementInternal;
import com.elnovio._generated.entity.RIAgreementInternalAccess;
import com.elnovio._generated.entity.RIAttachmentInclusionInternal;
import com.elnovio._generated.entity.RIAttachmentInclusionInternalAccess;
import com.elnovio._generated.entity.RICededPremiumInternal;
import com.elnovio._generated.entity.RICededPremiumTransactionInternal;
import com.elnovio._generated.entity.RIPolicyAttachmentInternal;
import com.elnovio._generated.entity.RIPolicyAttachmentInternalAccess;
import com.elnovio._generated.entity.RIProgramInternal;
import com.elnovio._generated.entity.RIProgramInternalAccess;
import com.elnovio._generated.entity.RIRiskInternal;
import com.elnovio._generated.entity.RIRiskInternalAccess;
import com.elnovio._generated.entity.RIRiskVLContainerInternal;
import com.elnovio._generated.entity.RIRiskVLContainerInternalAccess;
import com.elnovio._generated.entity.RIRiskVersionListInternal;
import com.elnovio._generated.entity.RIRiskVersionListInternalAccess;
import com.elnovio._generated.entity.RateBookInternal;
import com.elnovio._generated.entity.RateBookInternalAccess;
import com.elnovio._generated.entity.RateFactorInternal;
import com.elnovio._generated.entity.RateTableDefinitionInternal;
import com.elnovio._generated.entity.RateTableDefinitionInternalAccess;
import com.elnovio._generated.entity.RateTableMatchOpInternal;
import com.elnovio._generated.entity.RateTableMatchOpInternalAccess;
import com.elnovio._generated.entity.ReferenceableInternal;
import com.elnovio._generated.entity.ReinsurableInternal;
import com.elnovio._generated.entity.ReinsurableInternalAccess;
import com.elnovio._generated.entity.RenewalGroupInternal;
import com.elnovio._generated.entity.RenewalGroupInternalAccess;
import com.elnovio._generated.entity.RenewalInternal;
import com.elnovio._generated.entity.RenewalInternalAccess;
import com.elnovio._generated.entity.ScheduleAutoNumberSequenceInternal;
import com.elnovio._generated.entity.ScheduledItemInternal;
import com.elnovio._generated.entity.SubmissionGroupInternal;
import com.elnovio._generated.entity.SubmissionGroupInternalAccess;
import com.elnovio._generated.entity.SubmissionInternal;
import com.elnovio._generated.entity.SubmissionInternalAccess;
import com.elnovio._generated.entity.TerritoryCodeInternal;
import com.elnovio._generated.entity.TerritoryCodeInternalAccess;
import com.elnovio._generated.entity.TransactionInternal;
import com.elnovio._generated.entity.UWAuthorityGrantInternal;
import com.elnovio._generated.entity.UWAuthorityGrantInternalAccess;
import com.elnovio._generated.entity.UWCompanyInternal;
import com.elnovio._generated.entity.UWCompanyInternalAccess;
import com.elnovio._generated.entity.UWIssueDelegateInternal;
import com.elnovio._generated.entity.UWIssueTypeInternal;
import com.elnovio._generated.entity.UWIssueTypeInternalAccess;
import com.elnovio._generated.entity.UWRuleInternal;
import com.elnovio._generated.entity.UWRuleInternalAccess;
import com.elnovio._generated.entity.UserGroupStatsInternal;
import com.elnovio._generated.entity.UserGroupStatsInternalAccess;
import com.elnovio._generated.entity.UserInternal;
import com.elnovio._generated.entity.UserInternalAccess;
import com.elnovio._generated.entity.UserRoleAssignmentInternal;
import com.elnovio._generated.entity.WorkflowSearchCriteriaInternal;
import com.elnovio._generated.entity.WorkflowSearchCriteriaInternalAccess;
import com.elnovio._generated.entity.WorksheetContainerInternal;
import com.elnovio._generated.entity.WorksheetContainerInternalAccess;
import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.productmodel.AuditSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.ClauseGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.ConditionPatternInternal;
import com.elnovio.pc.api.productmodel.CovTermGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.CoveragePatternInternal;
import com.elnovio.pc.api.productmodel.DirectCovTermPatternInternal;
import com.elnovio.pc.api.productmodel.ExclusionPatternInternal;
import com.elnovio.pc.api.productmodel.ModifierGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.ModifierMinMaxLookupInternal;
import com.elnovio.pc.api.productmodel.ModifierPatternBaseInternal;
import com.elnovio.pc.api.productmodel.ModifierPatternInternal;
import com.elnovio.pc.api.productmodel.OfferingGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.OfferingInternal;
import com.elnovio.pc.api.productmodel.OfficialIdPatternInternal;
import com.elnovio.pc.api.productmodel.OptionGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.PackageGrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.api.productmodel.ProductInternal;
import com.elnovio.pc.api.productmodel.ProductModifierPatternInternal;

import entity.Account;
import entity.AccountAccount;
import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountContactView;
import entity.AccountHolder;
import entity.AccountLocation;
import entity.AccountProducerCode;
import entity.AccountSummary;
import entity.AccountUserRoleAssignment;
import entity.Activity;
import entity.Address;
import entity.AgreementParticipant;
import entity.AllowedPaymentMethod;
import entity.AnswerContainer;
import entity.AuditInformation;
import entity.AutoNumberSequence;
import entity.AvailabilityLookup;
import entity.CalcRoutineDefinition;
import entity.Clause;
import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Cost;
import entity.Coverable;
import entity.Coverage;
import entity.CoverageLookup;
import entity.CoverageSymbol;
import entity.CoverageSymbolGroup;
import entity.CoverageSymbolGroupOwner;
import entity.DiagRatingWorksheetRef;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.Exclusion;
import entity.Facultative;
import entity.GLScheduledItem;
import entity.Group;
import entity.History;
import entity.IndustryCodeDrivenLookup;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.LastAssignedUserContainer;
import entity.Letter;
import entity.LicensedState;
import entity.LocationRisk;
import entity.Lookup;
import entity.LookupTableColumn;
import entity.LossHistoryEntry;
import entity.MVR;
import entity.Message;
import entity.MessageHistory;
import entity.Modifiable;
import entity.Modifier;
import entity.NameClearanceResult;
import entity.NonProportionalRIAgreement;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Organization;
import entity.OrganizationSearchCriteria;
import entity.OrganizationUnderwriter;
import entity.PCAnswerDelegate;
import entity.PCOfficialID;
import entity.PMLockedEntity;
import entity.PaymentPlanSummary;
import entity.PendingUpdateDelegate;
import entity.Policy;
import entity.PolicyAddress;
import entity.PolicyCondition;
import entity.PolicyContactRole;
import entity.PolicyException;
import entity.PolicyHoldZone;
import entity.PolicyLine;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;
import entity.PolicyPeriodWorkflow;
import entity.PolicyPolicyDivide;
import entity.PolicyPolicyRewrite;
import entity.PolicyTerm;
import entity.PolicyTermRestoreRequest;
import entity.PolicyUserRoleAssignment;
import entity.PriorPolicy;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.ProductSelection;
import entity.RIAgreement;
import entity.RIAttachmentInclusion;
import entity.RICededPremium;
import entity.RICededPremiumTransaction;
import entity.RIPolicyAttachment;
import entity.RIProgram;
import entity.RIRisk;
import entity.RIRiskVLContainer;
import entity.RIRiskVersionList;
import entity.RateBook;
import entity.RateFactor;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import entity.Referenceable;
import entity.Reinsurable;
import entity.Renewal;
import entity.RenewalGroup;
import entity.ScheduleAutoNumberSequence;
import entity.ScheduledItem;
import entity.Submission;
import entity.SubmissionGroup;
import entity.TerritoryCode;
import entity.Transaction;
import entity.UWAuthorityGrant;
import entity.UWCompany;
import entity.UWIssueDelegate;
import entity.UWIssueType;
import entity.UWRule;
import entity.User;
import entity.UserGroupStats;
import entity.UserRoleAssignment;
import entity.WorkflowSearchCriteria;
import entity.WorksheetContainer;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.ClauseGrandfatherState;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CovTermGrandfatherState;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ModifierGrandfatherState;
import gw.api.productmodel.ModifierMinMaxLookup;
import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OfferingGrandfatherState;
import gw.api.productmodel.OfficialIdPattern;
import gw.api.productmodel.OptionGrandfatherState;
import gw.api.productmodel.PackageGrandfatherState;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModifierPattern;

/** Gives access to the internal interfaces of entities and product model objects; for internal use only. */
public class InternalMethods {

  /**
   * Being private, the constructor also keeps code outside this class from subclassing it, because
   * a subclass constructor would need an accessible super constructor to call; since every method
   * here is static, callers never need an instance anyway.
   */
  private InternalMethods() {/* static helpers only, not instantiated */}

  
  
  /**
   * Friend-accessor route: FRIEND_ACCESSOR.access() yields an object whose getInternalInterface
   * receives the bean, and the result is cast to AccountContactRoleInternal. If the returned
   * object does not implement that interface, the cast throws ClassCastException instead of
   * yielding null. Like every method named internal, this overload is chosen at compile time from
   * the argument's declared type, not its runtime class.
   */
  public static AccountContactRoleInternal internal(AccountContactRole bean) {
    // The outer parentheses only group the accessor call so that the cast applies to its whole
    // result rather than to the accessor chain.
    return (AccountContactRoleInternal) (AccountContactRoleInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Same friend-accessor route as the overload above, through AccountContactInternalAccess; an
   * argument declared as AccountContact binds here even if the runtime object also fits another
   * parameter type in this class.
   */
  public static AccountContactInternal internal(AccountContact bean) {
    return (AccountContactInternal) (AccountContactInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Resolves an AccountContactView through AccountContactViewInternalAccess and casts to
   * AccountContactViewInternal; this class caches nothing, so every call goes back to the
   * accessor.
   */
  public static AccountContactViewInternal internal(AccountContactView bean) {
    return (AccountContactViewInternal) (AccountContactViewInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Hands the bean to the AccountProducerCode friend accessor and casts what comes back to
   * AccountProducerCodeInternal.
   */
  public static AccountProducerCodeInternal internal(AccountProducerCode bean) {
    return (AccountProducerCodeInternal) (AccountProducerCodeInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * AccountSummary is resolved by its own accessor class, AccountSummaryInternalAccess, and the
   * returned object is cast to AccountSummaryInternal.
   */
  public static AccountSummaryInternal internal(AccountSummary bean) {
    return (AccountSummaryInternal) (AccountSummaryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Shared-entity route: instead of a per-type accessor object, the bean goes straight to the
   * static EntityInternalAccess.getInternalInterface, and the result is cast to
   * LastAssignedUserContainerInternal. No LastAssignedUserContainerInternalAccess class is
   * imported, so this shared call is the lookup used for this type; a returned object that does
   * not implement the interface still makes the cast throw ClassCastException.
   */
  public static LastAssignedUserContainerInternal internal(LastAssignedUserContainer bean) {
    // EntityInternalAccess is written with its full package name because it is not among the
    // imports.
    return (LastAssignedUserContainerInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * Looks up AllowedPaymentMethod through AllowedPaymentMethodInternalAccess and narrows the
   * result to AllowedPaymentMethodInternal.
   */
  public static AllowedPaymentMethodInternal internal(AllowedPaymentMethod bean) {
    return (AllowedPaymentMethodInternal) (AllowedPaymentMethodInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * asPaymentPlanSummaryInternal further down makes the identical accessor call, so either name
   * gives a PaymentPlanSummary the same PaymentPlanSummaryInternal view.
   */
  public static PaymentPlanSummaryInternal internal(PaymentPlanSummary bean) {
    return (PaymentPlanSummaryInternal) (PaymentPlanSummaryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * OrganizationUnderwriter goes through its own friend accessor and is cast to
   * OrganizationUnderwriterInternal.
   */
  public static OrganizationUnderwriterInternal internal(OrganizationUnderwriter bean) {
    return (OrganizationUnderwriterInternal) (OrganizationUnderwriterInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PCOfficialID uses the friend-accessor route; asPCOfficialIDInternal below runs the same call
   * under a name that cannot bind to any other overload.
   */
  public static PCOfficialIDInternal internal(PCOfficialID bean) {
    return (PCOfficialIDInternal) (PCOfficialIDInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyContactRole resolves through PolicyContactRoleInternalAccess;
   * asPolicyContactRoleInternal performs the same lookup and cast.
   */
  public static PolicyContactRoleInternal internal(PolicyContactRole bean) {
    return (PolicyContactRoleInternal) (PolicyContactRoleInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Coverage takes the shared EntityInternalAccess route, as does asCoverageInternal below.
   * Because overloads bind by declared type, a Coverage held in a variable whose type has no
   * overload here will not compile until it is cast to Coverage.
   */
  public static CoverageInternal internal(Coverage bean) {
    return (CoverageInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * CoverageSymbolGroup has its own friend accessor, whereas asCoverageSymbolGroupOwnerInternal
   * below resolves a CoverageSymbolGroupOwner through the shared EntityInternalAccess route.
   */
  public static CoverageSymbolGroupInternal internal(CoverageSymbolGroup bean) {
    return (CoverageSymbolGroupInternal) (CoverageSymbolGroupInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * CoverageSymbol resolves through CoverageSymbolInternalAccess and is cast to
   * CoverageSymbolInternal.
   */
  public static CoverageSymbolInternal internal(CoverageSymbol bean) {
    return (CoverageSymbolInternal) (CoverageSymbolInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Exclusion uses the shared entity route, also used by asExclusionInternal; ExclusionPattern
   * further down is not looked up at all but cast directly.
   */
  public static ExclusionInternal internal(Exclusion bean) {
    return (ExclusionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyCondition goes through the shared EntityInternalAccess lookup; asPolicyConditionInternal
   * repeats it, while ConditionPattern is handled by a direct cast.
   */
  public static PolicyConditionInternal internal(PolicyCondition bean) {
    return (PolicyConditionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * Cost has no per-type accessor here; the shared lookup result is cast to CostInternal, and this
   * overload is the only entry point declared for Cost.
   */
  public static CostInternal internal(Cost bean) {
    return (CostInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * Transaction uses the shared entity route; asTransactionInternal below makes the same call.
   */
  public static TransactionInternal internal(Transaction bean) {
    return (TransactionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * Job resolves through JobInternalAccess; Renewal and Submission have their own methods with
   * their own accessors, so a Renewal declared as Job would come through this overload instead.
   */
  public static JobInternal internal(Job bean) {
    return (JobInternal) (JobInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * AuditInformation goes through its friend accessor; asAuditInformationInternal is the
   * name-bound form of the same lookup.
   */
  public static AuditInformationInternal internal(AuditInformation bean) {
    return (AuditInformationInternal) (AuditInformationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * GLScheduledItem and ScheduledItem both use the shared route with separate overloads. When an
   * argument's declared type fits both parameters, Java picks the more specific one, which exists
   * only if one type extends the other; otherwise the call is ambiguous and fails to compile.
   */
  public static GLScheduledItemInternal internal(GLScheduledItem bean) {
    return (GLScheduledItemInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * Modifier takes the shared route; asModifierInternal matches it, and Modifiable has its own
   * method further down.
   */
  public static ModifierInternal internal(Modifier bean) {
    return (ModifierInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * PendingUpdateDelegate is resolved by the shared EntityInternalAccess call and cast to
   * PendingUpdateDelegateInternal.
   */
  public static PendingUpdateDelegateInternal internal(PendingUpdateDelegate bean) {
    return (PendingUpdateDelegateInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyPolicyDivide uses its own friend accessor and is cast to PolicyPolicyDivideInternal.
   */
  public static PolicyPolicyDivideInternal internal(PolicyPolicyDivide bean) {
    return (PolicyPolicyDivideInternal) (PolicyPolicyDivideInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyPolicyRewrite follows the same friend-accessor pattern through
   * PolicyPolicyRewriteInternalAccess.
   */
  public static PolicyPolicyRewriteInternal internal(PolicyPolicyRewrite bean) {
    return (PolicyPolicyRewriteInternal) (PolicyPolicyRewriteInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Policy resolves through PolicyInternalAccess; asPolicyInternal below does the same.
   */
  public static PolicyInternal internal(Policy bean) {
    return (PolicyInternal) (PolicyInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * RateFactor relies on the shared entity route rather than a per-type accessor.
   */
  public static RateFactorInternal internal(RateFactor bean) {
    return (RateFactorInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * ScheduleAutoNumberSequence uses the shared route, whereas AutoNumberSequence below goes
   * through its own AutoNumberSequenceInternalAccess, so the two types take different lookups.
   */
  public static ScheduleAutoNumberSequenceInternal internal(ScheduleAutoNumberSequence bean) {
    return (ScheduleAutoNumberSequenceInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * UWIssueDelegate takes the shared route; UWIssueType at the end of the class uses a friend
   * accessor.
   */
  public static UWIssueDelegateInternal internal(UWIssueDelegate bean) {
    return (UWIssueDelegateInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyLine resolves through PolicyLineInternalAccess; asPolicyLineInternal makes the same
   * call.
   */
  public static PolicyLineInternal internal(PolicyLine bean) {
    return (PolicyLineInternal) (PolicyLineInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyAddress has its own overload beside the Address one; which one runs depends only on how
   * the argument is declared.
   */
  public static PolicyAddressInternal internal(PolicyAddress bean) {
    return (PolicyAddressInternal) (PolicyAddressInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyException goes through PolicyExceptionInternalAccess and is cast to
   * PolicyExceptionInternal.
   */
  public static PolicyExceptionInternal internal(PolicyException bean) {
    return (PolicyExceptionInternal) (PolicyExceptionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyLocation resolves through its friend accessor; asPolicyLocationInternal is the
   * name-bound form.
   */
  public static PolicyLocationInternal internal(PolicyLocation bean) {
    return (PolicyLocationInternal) (PolicyLocationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyPeriod uses PolicyPeriodInternalAccess; asPolicyPeriodInternal below makes the same
   * call.
   */
  public static PolicyPeriodInternal internal(PolicyPeriod bean) {
    return (PolicyPeriodInternal) (PolicyPeriodInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyPeriodSummary resolves through its own accessor class and is cast to
   * PolicyPeriodSummaryInternal.
   */
  public static PolicyPeriodSummaryInternal internal(PolicyPeriodSummary bean) {
    return (PolicyPeriodSummaryInternal) (PolicyPeriodSummaryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyTermRestoreRequest follows the friend-accessor route and narrows to
   * PolicyTermRestoreRequestInternal.
   */
  public static PolicyTermRestoreRequestInternal internal(PolicyTermRestoreRequest bean) {
    return (PolicyTermRestoreRequestInternal) (PolicyTermRestoreRequestInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * PolicyTerm goes through PolicyTermInternalAccess and is cast to PolicyTermInternal.
   */
  public static PolicyTermInternal internal(PolicyTerm bean) {
    return (PolicyTermInternal) (PolicyTermInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * ProducerCode resolves through its friend accessor; asProducerCodeInternal repeats the lookup.
   */
  public static ProducerCodeInternal internal(ProducerCode bean) {
    return (ProducerCodeInternal) (ProducerCodeInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * ProducerSelection uses ProducerSelectionInternalAccess; asProducerSelectionInternal makes the
   * same call.
   */
  public static ProducerSelectionInternal internal(ProducerSelection bean) {
    return (ProducerSelectionInternal) (ProducerSelectionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * IndustryCodeDrivenLookup is resolved by the shared EntityInternalAccess call.
   */
  public static IndustryCodeDrivenLookupInternal internal(IndustryCodeDrivenLookup bean) {
    return (IndustryCodeDrivenLookupInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * ScheduledItem takes the shared route; see the GLScheduledItem overload for how a call fitting
   * both is resolved.
   */
  public static ScheduledItemInternal internal(ScheduledItem bean) {
    return (ScheduledItemInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * DiagRatingWorksheetRef uses its own friend accessor and is cast to
   * DiagRatingWorksheetRefInternal.
   */
  public static DiagRatingWorksheetRefInternal internal(DiagRatingWorksheetRef bean) {
    return (DiagRatingWorksheetRefInternal) (DiagRatingWorksheetRefInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * RICededPremium is resolved by the shared entity lookup.
   */
  public static RICededPremiumInternal internal(RICededPremium bean) {
    return (RICededPremiumInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * RICededPremiumTransaction also uses the shared lookup; its overload is separate from the
   * RICededPremium one.
   */
  public static RICededPremiumTransactionInternal internal(RICededPremiumTransaction bean) {
    return (RICededPremiumTransactionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }
  
  
  
  /**
   * RIProgram resolves through RIProgramInternalAccess; asRIProgramInternal makes the same call.
   */
  public static RIProgramInternal internal(RIProgram bean) {
    return (RIProgramInternal) (RIProgramInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  
  
  /**
   * AutoNumberSequence goes through its friend accessor; asAutoNumberSequenceInternal is the
   * name-bound form.
   */
  public static AutoNumberSequenceInternal internal(AutoNumberSequence bean) {
    return (AutoNumberSequenceInternal) (AutoNumberSequenceInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  
  
  /**
   * PolicyPeriodWorkflow resolves through PolicyPeriodWorkflowInternalAccess and is cast to
   * PolicyPeriodWorkflowInternal.
   */
  public static PolicyPeriodWorkflowInternal internal(PolicyPeriodWorkflow bean) {
    return (PolicyPeriodWorkflowInternal) (PolicyPeriodWorkflowInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * Activity uses its own friend accessor and narrows to ActivityInternal.
   */
  public static ActivityInternal internal(Activity bean) {
    return (ActivityInternal) (ActivityInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * User resolves through UserInternalAccess; asUserInternal below makes the same call.
   */
  public static UserInternal internal(User bean) {
    return (UserInternal) (UserInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  

  /**
   * Address goes through its friend accessor; a PolicyAddress declared as such binds to its own
   * overload instead of this one.
   */
  public static AddressInternal internal(Address bean) {
    return (AddressInternal) (AddressInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * Contact is looked up via ContactInternalAccess and cast to ContactInternal.
   */
  public static ContactInternal internal(Contact bean) {
    return (ContactInternal) (ContactInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * Document resolves through DocumentInternalAccess and is cast to DocumentInternal.
   */
  public static DocumentInternal internal(Document bean) {
    return (DocumentInternal) (DocumentInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * DocumentSearchCriteria has its own accessor and is cast to DocumentSearchCriteriaInternal.
   */
  public static DocumentSearchCriteriaInternal internal(DocumentSearchCriteria bean) {
    return (DocumentSearchCriteriaInternal) (DocumentSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * History goes through HistoryInternalAccess and narrows to HistoryInternal.
   */
  public static HistoryInternal internal(History bean) {
    return (HistoryInternal) (HistoryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  
  
  /**
   * Message resolves through MessageInternalAccess; MessageHistory has a separate overload.
   */
  public static MessageInternal internal(Message bean) {
    return (MessageInternal) (MessageInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  

  /**
   * MessageHistory uses its own friend accessor and is cast to MessageHistoryInternal.
   */
  public static MessageHistoryInternal internal(MessageHistory bean) {
    return (MessageHistoryInternal) (MessageHistoryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * Note is looked up through NoteInternalAccess and cast to NoteInternal.
   */
  public static NoteInternal internal(Note bean) {
    return (NoteInternal) (NoteInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * NoteSearchCriteria follows the same route through NoteSearchCriteriaInternalAccess.
   */
  public static NoteSearchCriteriaInternal internal(NoteSearchCriteria bean) {
    return (NoteSearchCriteriaInternal) (NoteSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * UserGroupStats resolves through its friend accessor; asUserGroupStatsInternal makes the same
   * call.
   */
  public static UserGroupStatsInternal internal(UserGroupStats bean) {
    return (UserGroupStatsInternal) (UserGroupStatsInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * ContactSearchCriteria goes through ContactSearchCriteriaInternalAccess and is cast to
   * ContactSearchCriteriaInternal.
   */
  public static ContactSearchCriteriaInternal internal(ContactSearchCriteria bean) {
    return (ContactSearchCriteriaInternal) (ContactSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



    /**
     * JobUserRoleAssignment uses its own friend accessor, whereas asUserRoleAssignmentInternal
     * near the end resolves UserRoleAssignment through the shared route.
     */
    public static JobUserRoleAssignmentInternal internal(JobUserRoleAssignment bean)
    {
        return (JobUserRoleAssignmentInternal) (JobUserRoleAssignmentInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
    }

    /**
     * PolicyUserRoleAssignment resolves through PolicyUserRoleAssignmentInternalAccess and is cast
     * to PolicyUserRoleAssignmentInternal.
     */
    public static PolicyUserRoleAssignmentInternal internal(PolicyUserRoleAssignment bean)
    {
        return (PolicyUserRoleAssignmentInternal) (PolicyUserRoleAssignmentInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
    }



    /**
     * Group goes through GroupInternalAccess and is cast to GroupInternal.
     */
    public static GroupInternal internal(Group bean) {
    return (GroupInternal) (GroupInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * AccountUserRoleAssignment uses its own friend accessor, separate from the Job and Policy
   * role-assignment overloads.
   */
  public static AccountUserRoleAssignmentInternal internal(AccountUserRoleAssignment bean) {
        return (AccountUserRoleAssignmentInternal) (AccountUserRoleAssignmentInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
    }



  /**
   * Organization resolves through OrganizationInternalAccess; OrganizationSearchCriteria has its
   * own method further down.
   */
  public static OrganizationInternal internal(Organization bean) {
    return (OrganizationInternal) (OrganizationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * Account goes through AccountInternalAccess; asAccountInternal right below runs the same
   * accessor call.
   */
  public static AccountInternal internal(Account bean) {
    return (AccountInternal) (AccountInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



    /**
     * RIAttachmentInclusion resolves through its friend accessor and is cast to
     * RIAttachmentInclusionInternal.
     */
    public static RIAttachmentInclusionInternal internal(RIAttachmentInclusion bean) {
    return (RIAttachmentInclusionInternal) (RIAttachmentInclusionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same accessor call as the internal(Account) overload. A method name tied to one parameter
     * type cannot silently bind to another overload when the argument's declared type changes; a
     * mismatched type becomes a compile error instead.
     */
    public static AccountInternal asAccountInternal(Account bean) {
    return (AccountInternal) (AccountInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }



  /**
   * AccountAccount is reachable only through this named method and uses its own friend accessor.
   */
  public static AccountAccountInternal asAccountAccountInternal(AccountAccount bean) {
    return (AccountAccountInternal) (AccountAccountInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * AvailabilityLookup takes the shared EntityInternalAccess route and is cast to
     * AvailabilityLookupInternal.
     */
    public static AvailabilityLookupInternal asAvailabilityLookupInternal(AvailabilityLookup bean) {
    return (AvailabilityLookupInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same lookup as internal(PaymentPlanSummary), under a name bound to that type.
     */
    public static PaymentPlanSummaryInternal asPaymentPlanSummaryInternal(PaymentPlanSummary bean) {
    return (PaymentPlanSummaryInternal) (PaymentPlanSummaryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same lookup as internal(PCOfficialID), through PCOfficialIDInternalAccess.
     */
    public static PCOfficialIDInternal asPCOfficialIDInternal(PCOfficialID bean) {
    return (PCOfficialIDInternal) (PCOfficialIDInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(PolicyContactRole).
     */
    public static PolicyContactRoleInternal asPolicyContactRoleInternal(PolicyContactRole bean) {
    return (PolicyContactRoleInternal) (PolicyContactRoleInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Coverable is resolved by the shared entity route and cast to CoverableInternal; it has no
     * internal overload.
     */
    public static CoverableInternal asCoverableInternal(Coverable bean) {
    return (CoverableInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same shared-route call as internal(Coverage).
     */
    public static CoverageInternal asCoverageInternal(Coverage bean) {
    return (CoverageInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * CoverageSymbolGroupOwner takes the shared route, unlike CoverageSymbolGroup, which uses a
     * friend accessor.
     */
    public static CoverageSymbolGroupOwnerInternal asCoverageSymbolGroupOwnerInternal(CoverageSymbolGroupOwner bean) {
    return (CoverageSymbolGroupOwnerInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same shared-route lookup as internal(Exclusion).
     */
    public static ExclusionInternal asExclusionInternal(Exclusion bean) {
    return (ExclusionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same shared-route lookup as internal(PolicyCondition).
     */
    public static PolicyConditionInternal asPolicyConditionInternal(PolicyCondition bean) {
    return (PolicyConditionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * No internal overload is declared for Clause, so this is its entry point; the shared lookup
     * result is cast to ClauseInternal.
     */
    public static ClauseInternal asClauseInternal(Clause bean) {
    return (ClauseInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same shared-route call as internal(Transaction).
     */
    public static TransactionInternal asTransactionInternal(Transaction bean) {
    return (TransactionInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(Job).
     */
    public static JobInternal asJobInternal(Job bean) {
    return (JobInternal) (JobInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Renewal uses its own RenewalInternalAccess, not the Job accessor, and is cast to
     * RenewalInternal.
     */
    public static RenewalInternal asRenewalInternal(Renewal bean) {
    return (RenewalInternal) (RenewalInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Submission resolves through SubmissionInternalAccess and is cast to SubmissionInternal.
     */
    public static SubmissionInternal asSubmissionInternal(Submission bean) {
    return (SubmissionInternal) (SubmissionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(AuditInformation).
     */
    public static AuditInformationInternal asAuditInformationInternal(AuditInformation bean) {
    return (AuditInformationInternal) (AuditInformationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Modifiable is resolved by the shared entity route; there is no internal overload for it.
     */
    public static ModifiableInternal asModifiableInternal(Modifiable bean) {
    return (ModifiableInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same shared-route call as internal(Modifier).
     */
    public static ModifierInternal asModifierInternal(Modifier bean) {
    return (ModifierInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(Policy).
     */
    public static PolicyInternal asPolicyInternal(Policy bean) {
    return (PolicyInternal) (PolicyInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(PolicyLine).
     */
    public static PolicyLineInternal asPolicyLineInternal(PolicyLine bean) {
    return (PolicyLineInternal) (PolicyLineInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(PolicyLocation).
     */
    public static PolicyLocationInternal asPolicyLocationInternal(PolicyLocation bean) {
    return (PolicyLocationInternal) (PolicyLocationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(PolicyPeriod).
     */
    public static PolicyPeriodInternal asPolicyPeriodInternal(PolicyPeriod bean) {
    return (PolicyPeriodInternal) (PolicyPeriodInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * PolicyHoldZone resolves through PolicyHoldZoneInternalAccess and is cast to
     * PolicyHoldZoneInternal.
     */
    public static PolicyHoldZoneInternal asPolicyHoldZoneInternal(PolicyHoldZone bean) {
    return (PolicyHoldZoneInternal) (PolicyHoldZoneInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Same friend-accessor call as internal(ProducerCode).
   */
  public static ProducerCodeInternal asProducerCodeInternal(ProducerCode bean) {
    return (ProducerCodeInternal) (ProducerCodeInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Same friend-accessor call as internal(ProducerSelection).
   */
  public static ProducerSelectionInternal asProducerSelectionInternal(ProducerSelection bean) {
    return (ProducerSelectionInternal) (ProducerSelectionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * PMLockedEntity uses its own friend accessor and narrows to PMLockedEntityInternal.
     */
    public static PMLockedEntityInternal asPMLockedEntityInternal(PMLockedEntity bean) {
    return (PMLockedEntityInternal) (PMLockedEntityInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * AnswerContainer is resolved through the shared entity route.
     */
    public static AnswerContainerInternal asAnswerContainerInternal(AnswerContainer bean) {
    return (AnswerContainerInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Facultative uses the shared route and is cast to FacultativeInternal.
     */
    public static FacultativeInternal asFacultativeInternal(Facultative bean) {
    return (FacultativeInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

    /**
     * Same friend-accessor call as internal(RIProgram).
     */
    public static RIProgramInternal asRIProgramInternal(RIProgram bean) {
    return (RIProgramInternal) (RIProgramInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * RIRiskVersionList resolves through its friend accessor and is cast to
     * RIRiskVersionListInternal.
     */
    public static RIRiskVersionListInternal asRIRiskVersionListInternal(RIRiskVersionList bean) {
    return (RIRiskVersionListInternal) (RIRiskVersionListInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * RIRiskVLContainer follows the same route through RIRiskVLContainerInternalAccess.
     */
    public static RIRiskVLContainerInternal asRIRiskVLContainerInternal(RIRiskVLContainer bean) {
    return (RIRiskVLContainerInternal) (RIRiskVLContainerInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Same friend-accessor call as internal(AutoNumberSequence).
   */
  public static AutoNumberSequenceInternal asAutoNumberSequenceInternal(AutoNumberSequence bean) {
    return (AutoNumberSequenceInternal) (AutoNumberSequenceInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Same friend-accessor call as internal(User).
   */
  public static UserInternal asUserInternal(User bean) {
    return (UserInternal) (UserInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Same friend-accessor call as internal(UserGroupStats).
   */
  public static UserGroupStatsInternal asUserGroupStatsInternal(UserGroupStats bean) {
    return (UserGroupStatsInternal) (UserGroupStatsInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Product-model route: no accessor is involved; the argument itself is cast, so the result is
   * the same reference viewed as CoveragePatternInternal. A null argument comes back as null, and
   * an object that does not implement CoveragePatternInternal makes the cast throw
   * ClassCastException.
   */
  public static CoveragePatternInternal asCoveragePatternInternal(CoveragePattern bean) {
    return (CoveragePatternInternal) bean;
  }

  /**
   * Direct cast of the given ConditionPattern; null passes through as null.
   */
  public static ConditionPatternInternal asConditionPatternInternal(ConditionPattern bean) {
    return (ConditionPatternInternal) bean;
  }

  /**
   * ClauseGrandfatherState is cast in place, with no lookup.
   */
  public static ClauseGrandfatherStateInternal asClauseGrandfatherStateInternal(ClauseGrandfatherState bean) {
    return (ClauseGrandfatherStateInternal) bean;
  }

  /**
   * CovTermGrandfatherState is cast directly; an implementation lacking
   * CovTermGrandfatherStateInternal throws ClassCastException.
   */
  public static CovTermGrandfatherStateInternal asCovTermGrandfatherStateInternal(CovTermGrandfatherState bean) {
    return (CovTermGrandfatherStateInternal) bean;
  }

  /**
   * ModifierGrandfatherState is cast in place.
   */
  public static ModifierGrandfatherStateInternal asModifierGrandfatherStateInternal(ModifierGrandfatherState bean) {
    return (ModifierGrandfatherStateInternal) bean;
  }

  /**
   * OfferingGrandfatherState is cast in place.
   */
  public static OfferingGrandfatherStateInternal asOfferingGrandfatherStateInternal(OfferingGrandfatherState bean) {
    return (OfferingGrandfatherStateInternal) bean;
  }

  /**
   * OptionGrandfatherState is cast in place.
   */
  public static OptionGrandfatherStateInternal asOptionGrandfatherStateInternal(OptionGrandfatherState bean) {
    return (OptionGrandfatherStateInternal) bean;
  }

  /**
   * PackageGrandfatherState is cast in place.
   */
  public static PackageGrandfatherStateInternal asPackageGrandfatherStateInternal(PackageGrandfatherState bean) {
    return (PackageGrandfatherStateInternal) bean;
  }

  /**
   * ExclusionPattern is cast directly, unlike the Exclusion entity, which goes through the shared
   * lookup.
   */
  public static ExclusionPatternInternal asExclusionPatternInternal(ExclusionPattern bean) {
    return (ExclusionPatternInternal) bean;
  }

  /**
   * AuditSchedulePattern is cast directly to its internal interface.
   */
  public static AuditSchedulePatternInternal asAuditSchedulePatternInternal(AuditSchedulePattern bean) {
    return (AuditSchedulePatternInternal) bean;
  }

  /**
   * OfficialIdPattern is cast in place; PCOfficialID entities use a friend accessor instead.
   */
  public static OfficialIdPatternInternal asOfficialIdPatternInternal(OfficialIdPattern bean) {
    return (OfficialIdPatternInternal) bean;
  }

  /**
   * Offering is cast directly to OfferingInternal.
   */
  public static OfferingInternal asOfferingInternal(Offering bean) {
    return (OfferingInternal) bean;
  }

 /**
  * ModifierMinMaxLookup is cast in place, with no lookup.
  */
 public static ModifierMinMaxLookupInternal asModifierMinMaxLookupInternal(ModifierMinMaxLookup bean) {
    return (ModifierMinMaxLookupInternal) bean;
  }

  /**
   * ModifierPatternBase is cast directly; ModifierPattern and ProductModifierPattern have their
   * own methods.
   */
  public static ModifierPatternBaseInternal asModifierPatternBaseInternal(ModifierPatternBase bean) {
    return (ModifierPatternBaseInternal) bean;
  }

  /**
   * ModifierPattern is cast to ModifierPatternInternal; the method name, not overload resolution,
   * picks this form.
   */
  public static ModifierPatternInternal asModifierPatternInternal(ModifierPattern bean) {
    return (ModifierPatternInternal) bean;
  }

  /**
   * ProductModifierPattern is cast in place.
   */
  public static ProductModifierPatternInternal asProductModifierPatternInternal(ProductModifierPattern bean) {
    return (ProductModifierPatternInternal) bean;
  }

  /**
   * DirectCovTermPattern is cast directly to DirectCovTermPatternInternal.
   */
  public static DirectCovTermPatternInternal asDirectCovTermPatternInternal(DirectCovTermPattern bean) {
    return (DirectCovTermPatternInternal) bean;
  }

  /**
   * Product is cast directly to ProductInternal.
   */
  public static ProductInternal asProductInternal(Product bean) {
    return (ProductInternal) bean;
  }

  /**
   * CovTerm, from the covterm domain package rather than productmodel, is still handled by a plain
   * cast.
   */
  public static CovTermInternal asCovTermInternal(CovTerm bean) {
    return (CovTermInternal) bean;
  }

  /**
   * PolicyLinePattern is cast in place; null comes back as null.
   */
  public static PolicyLinePatternInternal asPolicyLinePatternInternal(PolicyLinePattern pattern){
    return (PolicyLinePatternInternal) pattern;
  }


    /**
     * AccountHolder resolves through AccountHolderInternalAccess and is cast to
     * AccountHolderInternal.
     */
    public static AccountHolderInternal asAccountHolderInternal(AccountHolder bean) {
    return (AccountHolderInternal) (AccountHolderInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Referenceable is resolved through the shared entity route.
   */
  public static ReferenceableInternal asReferenceableInternal(Referenceable bean) {
    return (ReferenceableInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

  /**
   * UserRoleAssignment takes the shared route, unlike the Job, Policy and Account role-assignment
   * types, which use friend accessors.
   */
  public static UserRoleAssignmentInternal asUserRoleAssignmentInternal(UserRoleAssignment bean) {
    return (UserRoleAssignmentInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

  /**
   * UWAuthorityGrant uses its own friend accessor.
   */
  public static UWAuthorityGrantInternal asUWAuthorityGrantInternal(UWAuthorityGrant bean) {
    return (UWAuthorityGrantInternal) (UWAuthorityGrantInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * RenewalGroup resolves through RenewalGroupInternalAccess.
     */
    public static RenewalGroupInternal asRenewalGroupInternal(RenewalGroup bean) {
    return (RenewalGroupInternal) (RenewalGroupInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * SubmissionGroup resolves through SubmissionGroupInternalAccess.
     */
    public static SubmissionGroupInternal asSubmissionGroupInternal(SubmissionGroup bean) {
    return (SubmissionGroupInternal) (SubmissionGroupInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * Letter uses its own friend accessor and is cast to LetterInternal.
   */
  public static LetterInternal asLetterInternal(Letter bean) {
    return (LetterInternal) (LetterInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * LossHistoryEntry resolves through LossHistoryEntryInternalAccess.
   */
  public static LossHistoryEntryInternal asLossHistoryEntryInternal(LossHistoryEntry bean) {
    return (LossHistoryEntryInternal) (LossHistoryEntryInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * MVR uses the friend-accessor route and is cast to MVRInternal.
   */
  public static MVRInternal asMVRInternal(MVR bean) {
    return (MVRInternal) (MVRInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * LicensedState resolves through its friend accessor.
   */
  public static LicensedStateInternal asLicensedStateInternal(LicensedState bean) {
    return (LicensedStateInternal) (LicensedStateInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * UWCompany resolves through UWCompanyInternalAccess.
   */
  public static UWCompanyInternal asUWCompanyInternal(UWCompany bean) {
    return (UWCompanyInternal) (UWCompanyInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * PriorPolicy uses its own friend accessor.
   */
  public static PriorPolicyInternal asPriorPolicyInternal(PriorPolicy bean) {
    return (PriorPolicyInternal) (PriorPolicyInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

    /**
     * NameClearanceResult resolves through NameClearanceResultInternalAccess.
     */
    public static NameClearanceResultInternal asNameClearanceResultInternal(NameClearanceResult bean) {
    return (NameClearanceResultInternal) (NameClearanceResultInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * ProductSelection is an entity looked up by its accessor, unlike Product, which is cast
   * directly.
   */
  public static ProductSelectionInternal asProductSelectionInternal(ProductSelection bean) {
    return (ProductSelectionInternal) (ProductSelectionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * TerritoryCode resolves through TerritoryCodeInternalAccess.
   */
  public static TerritoryCodeInternal asTerritoryCodeInternal(TerritoryCode bean) {
    return (TerritoryCodeInternal) (TerritoryCodeInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * PCAnswerDelegate is resolved by the shared EntityInternalAccess call.
   */
  public static PCAnswerDelegateInternal asPCAnswerDelegateInternal(PCAnswerDelegate bean) {
    return (PCAnswerDelegateInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

  /**
   * WorksheetContainer uses its own friend accessor.
   */
  public static WorksheetContainerInternal asWorksheetContainerInternal(WorksheetContainer bean) {
    return (WorksheetContainerInternal) (WorksheetContainerInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * RateBook resolves through RateBookInternalAccess.
   */
  public static RateBookInternal asRateBookInternal(RateBook bean) {
    return (RateBookInternal) (RateBookInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * RateTableDefinition resolves through RateTableDefinitionInternalAccess.
   */
  public static RateTableDefinitionInternal asRateTableDefinitionInternal(RateTableDefinition bean) {
    return (RateTableDefinitionInternal) (RateTableDefinitionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * AgreementParticipant uses its own friend accessor.
   */
  public static AgreementParticipantInternal asAgreementParticipantInternal(AgreementParticipant bean) {
    return (AgreementParticipantInternal) (AgreementParticipantInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * RIAgreement resolves through RIAgreementInternalAccess; NonProportionalRIAgreement has a
   * separate method.
   */
  public static RIAgreementInternal asRIAgreementInternal(RIAgreement bean) {
    return (RIAgreementInternal) (RIAgreementInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * RIRisk resolves through RIRiskInternalAccess.
   */
  public static RIRiskInternal asRIRiskInternal(RIRisk bean) {
    return (RIRiskInternal) (RIRiskInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * NonProportionalRIAgreement uses its own accessor, not the RIAgreement one.
   */
  public static NonProportionalRIAgreementInternal asNonProportionalRIAgreementInternal(NonProportionalRIAgreement bean) {
    return (NonProportionalRIAgreementInternal) (NonProportionalRIAgreementInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * Reinsurable goes through a friend accessor, unlike Coverable and Modifiable, which use the
   * shared route.
   */
  public static ReinsurableInternal asReinsurableInternal(Reinsurable bean) {
    return (ReinsurableInternal) (ReinsurableInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * RIPolicyAttachment resolves through RIPolicyAttachmentInternalAccess.
   */
  public static RIPolicyAttachmentInternal asRIPolicyAttachmentInternal(RIPolicyAttachment bean) {
    return (RIPolicyAttachmentInternal) (RIPolicyAttachmentInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * WorkflowSearchCriteria uses its own friend accessor.
   */
  public static WorkflowSearchCriteriaInternal asWorkflowSearchCriteriaInternal(WorkflowSearchCriteria bean) {
    return (WorkflowSearchCriteriaInternal) (WorkflowSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * AccountLocation resolves through AccountLocationInternalAccess.
   */
  public static AccountLocationInternal asAccountLocationInternal(AccountLocation bean) {
    return (AccountLocationInternal) (AccountLocationInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * OrganizationSearchCriteria resolves through its own accessor, separate from Organization.
   */
  public static OrganizationSearchCriteriaInternal asOrganizationSearchCriteriaInternal(OrganizationSearchCriteria bean) {
    return (OrganizationSearchCriteriaInternal) (OrganizationSearchCriteriaInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * CoverageLookup uses a friend accessor, whereas Lookup just below takes the shared route.
   */
  public static CoverageLookupInternal asCoverageLookupInternal(CoverageLookup bean) {
    return (CoverageLookupInternal) (CoverageLookupInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * Lookup is resolved by the shared entity call and cast to LookupInternal.
   */
  public static LookupInternal asLookupInternal(Lookup bean) {
    return (LookupInternal) (com.elnovio.pl.persistence.code.EntityInternalAccess.getInternalInterface(bean));
  }

  /**
   * UWRule resolves through UWRuleInternalAccess.
   */
  public static UWRuleInternal asUWRuleInternal(UWRule bean) {
    return (UWRuleInternal) (UWRuleInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }
  
  /**
   * CalcRoutineDefinition resolves through its friend accessor.
   */
  public static CalcRoutineDefinitionInternal asCalcRoutineDefinitionInternal(CalcRoutineDefinition bean) {
    return (CalcRoutineDefinitionInternal) (CalcRoutineDefinitionInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * RateTableMatchOp uses its own friend accessor.
   */
  public static RateTableMatchOpInternal asRateTableMatchOpInternal(RateTableMatchOp bean) {
    return (RateTableMatchOpInternal) (RateTableMatchOpInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }  

  /**
   * LookupTableColumn resolves through LookupTableColumnInternalAccess.
   */
  public static LookupTableColumnInternal asLookupTableColumnInternal(LookupTableColumn bean) {
    return (LookupTableColumnInternal) (LookupTableColumnInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(bean));
  }

  /**
   * UWIssueType goes through its friend accessor, unlike UWIssueDelegate, which uses the shared
   * route.
   */
  public static UWIssueTypeInternal asUWIssueTypeInternal(UWIssueType issueType) {
    return (UWIssueTypeInternal) (UWIssueTypeInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(issueType));
  }

  /**
   * LocationRisk resolves through LocationRiskInternalAccess and is cast to LocationRiskInternal.
   */
  public static LocationRiskInternal asLocationRiskInternal(LocationRisk locationRisk) {
    return (LocationRiskInternal) (LocationRiskInternalAccess.FRIEND_ACCESSOR.access().getInternalInterface(locationRisk));
  }

}
