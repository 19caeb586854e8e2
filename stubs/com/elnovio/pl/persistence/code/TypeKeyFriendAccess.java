// Stand-in for the host platform's TypeKeyFriendAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

import com.elnovio.commons.entity.type2.TypeKeyInternal;
import gw.entity.TypeKey;
import typekey.AdditionalPropertyType;
import typekey.AnimalType;
import typekey.AntiTheft;
import typekey.AntiTheftType;
import typekey.ArbitrationType;
import typekey.AuditBusinessDayAdjust;
import typekey.AuditEscalationPromptType;
import typekey.AuditFrequency;
import typekey.AutoIncrease;
import typekey.Availability;
import typekey.AvailabilityType;
import typekey.BACost;
import typekey.BAStateCovPIPCostType;
import typekey.BAStateExcl;
import typekey.BIDependencyType;
import typekey.BOPBuildingCov;
import typekey.BOPConstructionType;
import typekey.BOPCost;
import typekey.BOPLocationCov;
import typekey.BOPModifier;
import typekey.BillingMethod;
import typekey.BillingPeriodicity;
import typekey.BillingRemainderAllocate;
import typekey.BindOption;
import typekey.BlanketGroupType;
import typekey.BlanketType;
import typekey.CPBlanketCov;
import typekey.CPBuildingCov;
import typekey.CPCauseOfLoss;
import typekey.CPCost;
import typekey.CalcStepCategory;
import typekey.CalcStepOperandCategory;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorCategory;
import typekey.ContactType;
import typekey.ContractorsEquipCov;
import typekey.ContractorsEquipment;
import typekey.CoordinatePIP;
import typekey.CovTermLookup;
import typekey.CoverageAvailabilityType;
import typekey.CoverageForm;
import typekey.CoverageLookup;
import typekey.CoveragePartType;
import typekey.CoveragePatternSearchType;
import typekey.CoverageRateFactor;
import typekey.CoverageSymbolType;
import typekey.CoveredPartyType;
import typekey.DateCalcUnit;
import typekey.DateFieldsToSearchType;
import typekey.DateRangeChoiceType;
import typekey.DayOfWeek;
import typekey.DepositFrequency;
import typekey.DesignateSitesOps;
import typekey.DiagRatingWorksheetRef;
import typekey.DiagnosticRatingWorksheet;
import typekey.DiffReason;
import typekey.DistToWorkSchool;
import typekey.DivingBoards;
import typekey.DocumentBindingType;
import typekey.ETLCovTermOpt;
import typekey.ETLCovTermPack;
import typekey.ETLCoverageTermPattern;
import typekey.ETLPackageTerm;
import typekey.EmpTheftBlanket;
import typekey.EmployeeLeasingType;
import typekey.EmployerTypeMA;
import typekey.ErrorCategory;
import typekey.ExcludedExposureType;
import typekey.ExclusionLookup;
import typekey.ExtendedRptType;
import typekey.ExtentProtectionType;
import typekey.FactorQueryStrategy;
import typekey.FedEmpLiabAct;
import typekey.FedEmpLiabProgram;
import typekey.FinalAuditOption;
import typekey.FireAlarmType;
import typekey.FireLegal;
import typekey.FireProtectClass;
import typekey.FleetType;
import typekey.FocusOfExclusion;
import typekey.FormAssociation;
import typekey.FormInferenceTime;
import typekey.FoundationType;
import typekey.FuelLineLocationType;
import typekey.FuelTankLocationType;
import typekey.GLLineSchCovItemCov;
import typekey.GLLineScheduleCondItem;
import typekey.GLLineScheduleCovItem;
import typekey.GLLineScheduleExclItem;
import typekey.GLModifier;
import typekey.GLStateCostType;
import typekey.GNPSubtotalType;
import typekey.GarageType;
import typekey.GeneralLiabilityCond;
import typekey.GeneralLiabilityCov;
import typekey.GeneralLiabilityExcl;
import typekey.HOPConstructionType;
import typekey.HOPCoverageForm;
import typekey.HOPCoveragePartCond;
import typekey.HOPCoveragePartCov;
import typekey.HOPCoveragePartExcl;
import typekey.HOPDwellingCov;
import typekey.HOPDwellingExcl;
import typekey.HOPDwellingMod;
import typekey.HOPLineCond;
import typekey.HOPLineCov;
import typekey.HOPLineExcl;
import typekey.HOPLineMod;
import typekey.HOPLineSchCondItemCond;
import typekey.HOPLineSchCovItemCov;
import typekey.HOPLineSchExclItemExcl;
import typekey.HOPLineScheduleCondItem;
import typekey.HOPLineScheduleCovItem;
import typekey.HOPLineScheduleExclItem;
import typekey.HOPPremiumType;
import typekey.HOPRoofType;
import typekey.HOPSwimmingPool;
import typekey.IMAccountsRecPartCond;
import typekey.IMAccountsRecPartCov;
import typekey.IMAccountsRecPartExcl;
import typekey.IMAccountsReceivable;
import typekey.IMCost;
import typekey.IMCoveragePart;
import typekey.IMExcludedAccount;
import typekey.IMSign;
import typekey.IMSignCov;
import typekey.ImmunityType;
import typekey.ImpactTestCaseProgress;
import typekey.ImpactTestCaseStatus;
import typekey.JobGroup;
import typekey.LengthOfLease;
import typekey.LetterType;
import typekey.LiabilityAct;
import typekey.LocationNamedInsured;
import typekey.LookupTableColumn;
import typekey.LookupTableDefinition;
import typekey.LossCause;
import typekey.LossEntryCause;
import typekey.LossEntryStatus;
import typekey.LossHistoryType;
import typekey.LossPaymentLimits;
import typekey.Loyalty;
import typekey.MAEmployerType;
import typekey.MVR;
import typekey.MVRIncident;
import typekey.MVRIncidentType;
import typekey.MVRLicense;
import typekey.MVROrder;
import typekey.MVRResponse;
import typekey.NotificationCategory;
import typekey.NumberOfAccidents;
import typekey.OfferingLookup;
import typekey.OfficialID;
import typekey.OverrideSourceType;
import typekey.PACost;
import typekey.PAModifier;
import typekey.PAMultiPolicyDiscount;
import typekey.PAPIPCovCostType;
import typekey.PAVehicleModifier;
import typekey.PackageRisk;
import typekey.PassiveRestraintType;
import typekey.PipCovered;
import typekey.PlumbingType;
import typekey.PolicyContactRole;
import typekey.PolicyFXRate;
import typekey.PolicyLine;
import typekey.PolicyPeriodCloneStatus;
import typekey.ProductRateFactorLookup;
import typekey.ProductSelectionReason;
import typekey.ProductSelectionStatus;
import typekey.ProductType;
import typekey.ProductWorkDateType;
import typekey.ProfessionalDiscount;
import typekey.ProrationMethod;
import typekey.PurgeStatus;
import typekey.QuestionSetType;
import typekey.QuoteMaturityLevel;
import typekey.QuoteRoundingMode;
import typekey.QuoteType;
import typekey.RICedingWorkItem;
import typekey.RICoverageGroup;
import typekey.RICoverageGroupType;
import typekey.RIEffDatedStatus;
import typekey.RadioactiveCoverage;
import typekey.RadiusCode;
import typekey.RateAmountType;
import typekey.RateBookExportType;
import typekey.RateBookStatus;
import typekey.RateEngineParameter;
import typekey.RateFactorLookup;
import typekey.RateFactorRow;
import typekey.RateMethod;
import typekey.RateTableColumnDisplay;
import typekey.RateTableDataType;
import typekey.RateTableErrorType;
import typekey.RateType;
import typekey.RatedPeril;
import typekey.RatingStyle;
import typekey.ReceptacleType;
import typekey.RefDateTypeLookup;
import typekey.ReferenceDateByType;
import typekey.ReferenceDateType;
import typekey.ReinstateCode;
import typekey.Reinsurable;
import typekey.RiskAssessmentErrorType;
import typekey.RiskEvaluationWorkItem;
import typekey.RoleType;
import typekey.RoofType;
import typekey.RoundingModeType;
import typekey.SampleDataSet;
import typekey.SampleDataSetCategory;
import typekey.Segment;
import typekey.TypeOfSupplementalRpting;
import typekey.ULCovTermUseType;
import typekey.ULGradeType;
import typekey.UWRuleAvailability;
import typekey.UWValueAssignmentType;
import typekey.UpFrontPaymentMethod;
import typekey.ValuationMethod;
import typekey.ValueFormatterType;
import typekey.ValueProvider;
import typekey.WiringType;
import typekey.WorkerKind;
import typekey.WorkersCompCond;
import typekey.WorkersCompCov;
import typekey.WorkersCompExcl;
import typekey.Workflow;
import typekey.XCUHazardsAllowed;
import typekey.XCUSite;

/**
 * Declares a `clearCache` overload and a `getInternalInterface` overload for each imported typekey
 * type, plus `newInstance`. Here every `clearCache` body is empty and ignores its argument, every
 * `getInternalInterface` returns null whatever key it is given, and `newInstance` returns null for
 * any code string. Callers built against this class therefore get no cache clearing, no internal
 * interface and no new key from it.
 */
public class TypeKeyFriendAccess<T> {
  public void clearCache(AdditionalPropertyType typeKey) {
  }

  public void clearCache(AnimalType typeKey) {
  }

  public void clearCache(AntiTheft typeKey) {
  }

  public void clearCache(AntiTheftType typeKey) {
  }

  public void clearCache(ArbitrationType typeKey) {
  }

  public void clearCache(AuditBusinessDayAdjust typeKey) {
  }

  public void clearCache(AuditEscalationPromptType typeKey) {
  }

  public void clearCache(AuditFrequency typeKey) {
  }

  public void clearCache(AutoIncrease typeKey) {
  }

  public void clearCache(Availability typeKey) {
  }

  public void clearCache(AvailabilityType typeKey) {
  }

  public void clearCache(BACost typeKey) {
  }

  public void clearCache(BAStateCovPIPCostType typeKey) {
  }

  public void clearCache(BAStateExcl typeKey) {
  }

  public void clearCache(BIDependencyType typeKey) {
  }

  public void clearCache(BOPBuildingCov typeKey) {
  }

  public void clearCache(BOPConstructionType typeKey) {
  }

  public void clearCache(BOPCost typeKey) {
  }

  public void clearCache(BOPLocationCov typeKey) {
  }

  public void clearCache(BOPModifier typeKey) {
  }

  public void clearCache(BillingMethod typeKey) {
  }

  public void clearCache(BillingPeriodicity typeKey) {
  }

  public void clearCache(BillingRemainderAllocate typeKey) {
  }

  public void clearCache(BindOption typeKey) {
  }

  public void clearCache(BlanketGroupType typeKey) {
  }

  public void clearCache(BlanketType typeKey) {
  }

  public void clearCache(CPBlanketCov typeKey) {
  }

  public void clearCache(CPBuildingCov typeKey) {
  }

  public void clearCache(CPCauseOfLoss typeKey) {
  }

  public void clearCache(CPCost typeKey) {
  }

  public void clearCache(CalcStepCategory typeKey) {
  }

  public void clearCache(CalcStepOperandCategory typeKey) {
  }

  public void clearCache(CalcStepOperandType typeKey) {
  }

  public void clearCache(CalcStepOperatorCategory typeKey) {
  }

  public void clearCache(ContactType typeKey) {
  }

  public void clearCache(ContractorsEquipCov typeKey) {
  }

  public void clearCache(ContractorsEquipment typeKey) {
  }

  public void clearCache(CoordinatePIP typeKey) {
  }

  public void clearCache(CovTermLookup typeKey) {
  }

  public void clearCache(CoverageAvailabilityType typeKey) {
  }

  public void clearCache(CoverageForm typeKey) {
  }

  public void clearCache(CoverageLookup typeKey) {
  }

  public void clearCache(CoveragePartType typeKey) {
  }

  public void clearCache(CoveragePatternSearchType typeKey) {
  }

  public void clearCache(CoverageRateFactor typeKey) {
  }

  public void clearCache(CoverageSymbolType typeKey) {
  }

  public void clearCache(CoveredPartyType typeKey) {
  }

  public void clearCache(DateCalcUnit dateCalcUnit) {
  }

  public void clearCache(DateFieldsToSearchType dateFieldsToSearchType) {
  }

  public void clearCache(DateRangeChoiceType dateRangeChoiceType) {
  }

  public void clearCache(DayOfWeek dayOfWeek) {
  }

  public void clearCache(DepositFrequency typeKey) {
  }

  public void clearCache(DesignateSitesOps typeKey) {
  }

  public void clearCache(DiagRatingWorksheetRef typeKey) {
  }

  public void clearCache(DiagnosticRatingWorksheet typeKey) {
  }

  public void clearCache(DiffReason typeKeyInstance) {
  }

  public void clearCache(DistToWorkSchool typeKeyInstance) {
  }

  public void clearCache(DivingBoards typeKeyInstance) {
  }

  public void clearCache(DocumentBindingType typeKeyInstance) {
  }

  public void clearCache(ETLCovTermOpt typeKey) {
  }

  public void clearCache(ETLCovTermPack typeKey) {
  }

  public void clearCache(ETLCoverageTermPattern typeKey) {
  }

  public void clearCache(ETLPackageTerm typeKey) {
  }

  public void clearCache(EmpTheftBlanket input) {
  }

  public void clearCache(EmployeeLeasingType input) {
  }

  public void clearCache(EmployerTypeMA typeKey) {
  }

  public void clearCache(ErrorCategory typeKey) {
  }

  public void clearCache(ExcludedExposureType typeKey) {
  }

  public void clearCache(ExclusionLookup typeKey) {
  }

  public void clearCache(ExtendedRptType typeKey) {
  }

  public void clearCache(ExtentProtectionType typeKey) {
  }

  public void clearCache(FactorQueryStrategy typeKey) {
  }

  public void clearCache(FedEmpLiabAct typeKey) {
  }

  public void clearCache(FedEmpLiabProgram typeKey) {
  }

  public void clearCache(FinalAuditOption typeKey) {
  }

  public void clearCache(FireAlarmType typeKey) {
  }

  public void clearCache(FireLegal typeKey) {
  }

  public void clearCache(FireProtectClass typeKey) {
  }

  public void clearCache(FleetType typeKey) {
  }

  public void clearCache(FocusOfExclusion typeKey) {
  }

  public void clearCache(FormAssociation typeKey) {
  }

  public void clearCache(FormInferenceTime formInferenceTime) {
  }

  public void clearCache(FoundationType foundationType) {
  }

  public void clearCache(FuelLineLocationType fuelLineLocationType) {
  }

  public void clearCache(FuelTankLocationType fuelTankLocationType) {
  }

  public void clearCache(GLLineSchCovItemCov typeKey) {
  }

  public void clearCache(GLLineScheduleCondItem typeKey) {
  }

  public void clearCache(GLLineScheduleCovItem typeKey) {
  }

  public void clearCache(GLLineScheduleExclItem typeKey) {
  }

  public void clearCache(GLModifier typeKey) {
  }

  public void clearCache(GLStateCostType typeKey) {
  }

  public void clearCache(GNPSubtotalType typeKey) {
  }

  public void clearCache(GarageType typeKey) {
  }

  public void clearCache(GeneralLiabilityCond typeKey) {
  }

  public void clearCache(GeneralLiabilityCov typeKey) {
  }

  public void clearCache(GeneralLiabilityExcl typeKey) {
  }

  public void clearCache(HOPConstructionType typeKey) {
  }

  public void clearCache(HOPCoverageForm typeKey) {
  }

  public void clearCache(HOPCoveragePartCond typeKey) {
  }

  public void clearCache(HOPCoveragePartCov typeKey) {
  }

  public void clearCache(HOPCoveragePartExcl typeKey) {
  }

  public void clearCache(HOPDwellingCov instance) {
  }

  public void clearCache(HOPDwellingExcl instance) {
  }

  public void clearCache(HOPDwellingMod instance) {
  }

  public void clearCache(HOPLineCond instance) {
  }

  public void clearCache(HOPLineCov theCode) {
  }

  public void clearCache(HOPLineExcl theCode) {
  }

  public void clearCache(HOPLineMod theCode) {
  }

  public void clearCache(HOPLineSchCondItemCond theCode) {
  }

  public void clearCache(HOPLineSchCovItemCov typeKey) {
  }

  public void clearCache(HOPLineSchExclItemExcl typeKey) {
  }

  public void clearCache(HOPLineScheduleCondItem typeKey) {
  }

  public void clearCache(HOPLineScheduleCovItem typeKey) {
  }

  public void clearCache(HOPLineScheduleExclItem typeKey) {
  }

  public void clearCache(HOPPremiumType typeKey) {
  }

  public void clearCache(HOPRoofType typeKey) {
  }

  public void clearCache(HOPSwimmingPool typeKey) {
  }

  public void clearCache(IMAccountsRecPartCond typeKey) {
  }

  public void clearCache(IMAccountsRecPartCov typeKey) {
  }

  public void clearCache(IMAccountsRecPartExcl typeKey) {
  }

  public void clearCache(IMAccountsReceivable typeKey) {
  }

  public void clearCache(IMCost typeKey) {
  }

  public void clearCache(IMCoveragePart typeKey) {
  }

  public void clearCache(IMExcludedAccount typeKey) {
  }

  public void clearCache(IMSign typeKey) {
  }

  public void clearCache(IMSignCov typeKey) {
  }

  public void clearCache(ImmunityType typeKey) {
  }

  public void clearCache(ImpactTestCaseProgress typeKey) {
  }

  public void clearCache(ImpactTestCaseStatus typeKey) {
  }

  public void clearCache(JobGroup typeKey) {
  }

  public void clearCache(LengthOfLease typeKey) {
  }

  public void clearCache(LetterType typeKey) {
  }

  public void clearCache(LiabilityAct typeKey) {
  }

  public void clearCache(LocationNamedInsured typeKey) {
  }

  public void clearCache(LookupTableColumn typeKey) {
  }

  public void clearCache(LookupTableDefinition typeKey) {
  }

  public void clearCache(LossCause typeKey) {
  }

  public void clearCache(LossEntryCause tk) {
  }

  public void clearCache(LossEntryStatus tk) {
  }

  public void clearCache(LossHistoryType tk) {
  }

  public void clearCache(LossPaymentLimits tk) {
  }

  public void clearCache(Loyalty typeKey) {
  }

  public void clearCache(MAEmployerType typeKey) {
  }

  public void clearCache(MVR typeKey) {
  }

  public void clearCache(MVRIncident typeKey) {
  }

  public void clearCache(MVRIncidentType typekey) {
  }

  public void clearCache(MVRLicense typekey) {
  }

  public void clearCache(MVROrder typekey) {
  }

  public void clearCache(MVRResponse typekey) {
  }

  public void clearCache(NotificationCategory typeKey) {
  }

  public void clearCache(NumberOfAccidents typeKey) {
  }

  public void clearCache(OfferingLookup typeKey) {
  }

  public void clearCache(OfficialID typeKey) {
  }

  public void clearCache(OverrideSourceType obj) {
  }

  public void clearCache(PACost obj) {
  }

  public void clearCache(PAModifier obj) {
  }

  public void clearCache(PAMultiPolicyDiscount obj) {
  }

  public void clearCache(PAPIPCovCostType code) {
  }

  public void clearCache(PAVehicleModifier code) {
  }

  public void clearCache(PackageRisk code) {
  }

  public void clearCache(PassiveRestraintType code) {
  }

  public void clearCache(PipCovered typeKey) {
  }

  public void clearCache(PlumbingType typeKey) {
  }

  public void clearCache(PolicyContactRole typeKey) {
  }

  public void clearCache(PolicyFXRate pol) {
  }

  public void clearCache(PolicyLine pol) {
  }

  public void clearCache(PolicyPeriodCloneStatus pol) {
  }

  public void clearCache(ProductRateFactorLookup typekey) {
  }

  public void clearCache(ProductSelectionReason typekey) {
  }

  public void clearCache(ProductSelectionStatus typekey) {
  }

  public void clearCache(ProductType typekey) {
  }

  public void clearCache(ProductWorkDateType typeKey) {
  }

  public void clearCache(ProfessionalDiscount typeKey) {
  }

  public void clearCache(ProrationMethod typeKey) {
  }

  public void clearCache(PurgeStatus typeKey) {
  }

  public void clearCache(QuestionSetType typeKey) {
  }

  public void clearCache(QuoteMaturityLevel typeKey) {
  }

  public void clearCache(QuoteRoundingMode typeKey) {
  }

  public void clearCache(QuoteType typeKey) {
  }

  public void clearCache(RICedingWorkItem typeKey) {
  }

  public void clearCache(RICoverageGroup typeKey) {
  }

  public void clearCache(RICoverageGroupType typeKey) {
  }

  public void clearCache(RIEffDatedStatus typeKey) {
  }

  public void clearCache(RadioactiveCoverage typeKey) {
  }

  public void clearCache(RadiusCode typeKey) {
  }

  public void clearCache(RateAmountType typeKey) {
  }

  public void clearCache(RateBookExportType typeKey) {
  }

  public void clearCache(RateBookStatus megaProxyTK) {
  }

  public void clearCache(RateEngineParameter megaProxyTK) {
  }

  public void clearCache(RateFactorLookup megaProxyTK) {
  }

  public void clearCache(RateFactorRow megaProxyTK) {
  }

  public void clearCache(RateMethod typeKey) {
  }

  public void clearCache(RateTableColumnDisplay typeKey) {
  }

  public void clearCache(RateTableDataType typeKey) {
  }

  public void clearCache(RateTableErrorType typeKey) {
  }

  public void clearCache(RateType typeKey) {
  }

  public void clearCache(RatedPeril typeKey) {
  }

  public void clearCache(RatingStyle typeKey) {
  }

  public void clearCache(ReceptacleType typeKey) {
  }

  public void clearCache(RefDateTypeLookup typeKey) {
  }

  public void clearCache(ReferenceDateByType typeKey) {
  }

  public void clearCache(ReferenceDateType typeKey) {
  }

  public void clearCache(ReinstateCode typeKey) {
  }

  public void clearCache(Reinsurable typeKey) {
  }

  public void clearCache(RiskAssessmentErrorType typeKey) {
  }

  public void clearCache(RiskEvaluationWorkItem typeKey) {
  }

  public void clearCache(RoleType key) {
  }

  public void clearCache(RoofType key) {
  }

  public void clearCache(RoundingModeType key) {
  }

  public void clearCache(SampleDataSet typeKey) {
  }

  public void clearCache(SampleDataSetCategory typeKey) {
  }

  public void clearCache(Segment typeKey) {
  }

  public void clearCache(TypeOfSupplementalRpting typeKey) {
  }

  public void clearCache(ULCovTermUseType typeKey) {
  }

  public void clearCache(ULGradeType typeKey) {
  }

  public void clearCache(UWRuleAvailability value) {
  }

  public void clearCache(UWValueAssignmentType value) {
  }

  public void clearCache(UpFrontPaymentMethod value) {
  }

  public void clearCache(ValuationMethod typeKey) {
  }

  public void clearCache(ValueFormatterType typeKey) {
  }

  public void clearCache(ValueProvider typeKey) {
  }

  public void clearCache(WiringType typeKey) {
  }

  public void clearCache(WorkerKind typeKey) {
  }

  public void clearCache(WorkersCompCond typeKey) {
  }

  public void clearCache(WorkersCompCov typeKey) {
  }

  public void clearCache(WorkersCompExcl typeKey) {
  }

  public void clearCache(Workflow typeKey) {
  }

  public void clearCache(XCUHazardsAllowed typeKey) {
  }

  public void clearCache(XCUSite typeKey) {
  }

  public TypeKeyInternal getInternalInterface(AdditionalPropertyType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AnimalType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AntiTheft typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AntiTheftType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ArbitrationType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AuditBusinessDayAdjust typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AuditEscalationPromptType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AuditFrequency typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AutoIncrease typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(Availability typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(AvailabilityType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BACost typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BAStateCovPIPCostType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BAStateExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BIDependencyType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BOPBuildingCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BOPConstructionType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BOPCost typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BOPLocationCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BOPModifier typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BillingMethod typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BillingPeriodicity typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BillingRemainderAllocate typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BindOption typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BlanketGroupType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(BlanketType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CPBlanketCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CPBuildingCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CPCauseOfLoss typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CPCost typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CalcStepCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CalcStepOperandCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CalcStepOperandType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CalcStepOperatorCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ContactType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ContractorsEquipCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ContractorsEquipment typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoordinatePIP typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CovTermLookup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoverageAvailabilityType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoverageForm typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoverageLookup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoveragePartType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoveragePatternSearchType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoverageRateFactor typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoverageSymbolType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(CoveredPartyType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DateCalcUnit dateCalcUnit) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DateFieldsToSearchType dateFieldsToSearchType) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DateRangeChoiceType dateRangeChoiceType) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DayOfWeek dayOfWeek) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DepositFrequency typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DesignateSitesOps typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DiagRatingWorksheetRef typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DiagnosticRatingWorksheet typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DiffReason typeKeyInstance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DistToWorkSchool typeKeyInstance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DivingBoards typeKeyInstance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(DocumentBindingType typeKeyInstance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ETLCovTermOpt typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ETLCovTermPack typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ETLCoverageTermPattern typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ETLPackageTerm typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(EmpTheftBlanket input) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(EmployeeLeasingType input) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(EmployerTypeMA typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ErrorCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ExcludedExposureType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ExclusionLookup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ExtendedRptType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ExtentProtectionType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FactorQueryStrategy typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FedEmpLiabAct typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FedEmpLiabProgram typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FinalAuditOption typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FireAlarmType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FireLegal typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FireProtectClass typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FleetType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FocusOfExclusion typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FormAssociation typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FormInferenceTime formInferenceTime) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FoundationType foundationType) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FuelLineLocationType fuelLineLocationType) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(FuelTankLocationType fuelTankLocationType) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLLineSchCovItemCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLLineScheduleCondItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLLineScheduleCovItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLLineScheduleExclItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLModifier typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GLStateCostType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GNPSubtotalType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GarageType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GeneralLiabilityCond typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GeneralLiabilityCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(GeneralLiabilityExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPConstructionType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPCoverageForm typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPCoveragePartCond typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPCoveragePartCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPCoveragePartExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPDwellingCov instance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPDwellingExcl instance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPDwellingMod instance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineCond instance) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineCov theCode) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineExcl theCode) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineMod theCode) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineSchCondItemCond theCode) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineSchCovItemCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineSchExclItemExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineScheduleCondItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineScheduleCovItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPLineScheduleExclItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPPremiumType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPRoofType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(HOPSwimmingPool typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMAccountsRecPartCond typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMAccountsRecPartCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMAccountsRecPartExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMAccountsReceivable typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMCost typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMCoveragePart typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMExcludedAccount typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMSign typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(IMSignCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ImmunityType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ImpactTestCaseProgress typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ImpactTestCaseStatus typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(JobGroup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LengthOfLease typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LetterType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LiabilityAct typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LocationNamedInsured typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LookupTableColumn typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LookupTableDefinition typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LossCause typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LossEntryCause tk) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LossEntryStatus tk) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LossHistoryType tk) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(LossPaymentLimits tk) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(Loyalty typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MAEmployerType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVR typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVRIncident typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVRIncidentType typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVRLicense typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVROrder typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(MVRResponse typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(NotificationCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(NumberOfAccidents typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(OfferingLookup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(OfficialID typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(OverrideSourceType obj) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PACost obj) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PAModifier obj) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PAMultiPolicyDiscount obj) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PAPIPCovCostType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PAVehicleModifier typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PackageRisk typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PassiveRestraintType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PipCovered typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PlumbingType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PolicyContactRole typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PolicyFXRate value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PolicyLine value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PolicyPeriodCloneStatus value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProductRateFactorLookup typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProductSelectionReason typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProductSelectionStatus typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProductType typekey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProductWorkDateType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProfessionalDiscount typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ProrationMethod typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(PurgeStatus typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(QuestionSetType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(QuoteMaturityLevel typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(QuoteRoundingMode typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(QuoteType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RICedingWorkItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RICoverageGroup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RICoverageGroupType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RIEffDatedStatus typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RadioactiveCoverage typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RadiusCode typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateAmountType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateBookExportType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateBookStatus megaProxyTK) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateEngineParameter megaProxyTK) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateFactorLookup megaProxyTK) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateFactorRow megaProxyTK) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateMethod typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateTableColumnDisplay typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateTableDataType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateTableErrorType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RateType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RatedPeril typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RatingStyle typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ReceptacleType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RefDateTypeLookup typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ReferenceDateByType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ReferenceDateType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ReinstateCode typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(Reinsurable typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RiskAssessmentErrorType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RiskEvaluationWorkItem typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RoleType key) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RoofType key) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(RoundingModeType key) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(SampleDataSet typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(SampleDataSetCategory typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(Segment typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(TypeOfSupplementalRpting typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ULCovTermUseType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ULGradeType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(UWRuleAvailability value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(UWValueAssignmentType value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(UpFrontPaymentMethod value) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ValuationMethod typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ValueFormatterType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(ValueProvider typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(WiringType typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(WorkerKind typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(WorkersCompCond typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(WorkersCompCov typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(WorkersCompExcl typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(Workflow typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(XCUHazardsAllowed typeKey) {
    return null;
  }

  public TypeKeyInternal getInternalInterface(XCUSite typeKey) {
    return null;
  }

  public TypeKey newInstance(String code) {
    return null;
  }
}
