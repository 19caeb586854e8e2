package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.Clause;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.Currency;
import typekey.Jurisdiction;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverablePublicMethods {

  /**
   *
   * @gosu.name setCoverageChecked
   * @param pattern Pattern of coverage to set
   * @param isChecked True to create coverage if missing, false to delete existing coverage
   */
  void setCoverageExists(CoveragePattern pattern, Boolean isChecked);

  /**
   *
   * @gosu.name setExclusionChecked
   * @param pattern Pattern of exclusion to set
   * @param isChecked True to create exclusion if missing, false to delete existing exclusion
   */
  void setExclusionExists(ExclusionPattern pattern, Boolean isChecked);

  /**
   *
   * @gosu.name setConditionChecked
   * @param pattern Pattern of condition to set
   * @param isChecked True to create condition if missing, false to delete existing condition
   */
  void setConditionExists(ConditionPattern pattern, Boolean isChecked);

  /**
   *
   * @gosu.name setCoverageConditionOrExclusion
   * @param pattern Pattern of condition or exclusion to set
   * @param isChecked True to create clause if missing, false to delete existing clause
   */
  void setCoverageConditionOrExclusionExists(ClausePattern pattern, Boolean isChecked);

  /**
   *
   * @gosu.name createCoverages
   */
  void createCoverages();

  /**
   *
   * @gosu.name createExclusions
   */
  void createExclusions();

  /**
   *
   * @gosu.name createConditions
   */
  void createConditions();

  /**
   *
   * @gosu.name createCoveragesConditionsAndExclusions
   */
  void createCoveragesConditionsAndExclusions();

  /**
   * Create a coverage defined by the specified CoveragePattern
   * @gosu.name createCoverage
   * @param pattern Pattern of coverage to create
   * @return Newly created Coverage or previously existing Coverage of this type
   */
  Coverage createCoverage(CoveragePattern pattern);

  /**
   * Create a exclusion defined by the specified ExclusionPattern
   * @gosu.name createExclusion
   * @param pattern Pattern of exclusion to create
   * @return Newly created Exclusion or previously existing Exclusion of this type
   */
  Exclusion createExclusion(ExclusionPattern pattern);

  /**
   * Create a condition defined by the specified ConditionPattern
   * @gosu.name createCondition
   * @param pattern Pattern of condition to create
   * @return Newly created Condition or previously existing Condition of this type
   */
  PolicyCondition createCondition(ConditionPattern pattern);

  /**
   * Create a clause defined by the specified ClausePattern
   * @gosu.name createCoverageConditionOrExclusion
   * @param pattern Pattern of clause to create
   * @return Newly created Clause or previously existing Clause of this type
   */
  Clause createCoverageConditionOrExclusion(ClausePattern pattern);

  /**
   * Remove an existing coverage from the coverable
   * @gosu.name removeCoverageFromCoverable
   * @param coverage Coverage to remove
   */
  void removeCoverageFromCoverable(Coverage coverage);

  /**
   * Remove an existing exclusion from the coverable
   * @gosu.name removeExclusionFromCoverable
   * @param exclusion Exclusion to remove
   */
  void removeExclusionFromCoverable(Exclusion exclusion);

  /**
   * Remove an existing condition from the coverable
   * @gosu.name removeConditionFromCoverable
   * @param condition PolicyCondition to remove
   */
  void removeConditionFromCoverable(PolicyCondition condition);

  /**
   * Remove an existing clause from the coverable
   * @gosu.name removeCoverageConditionOrExclusionFromCoverable
   * @param clause Clause to remove
   */
  void removeCoverageConditionOrExclusionFromCoverable(Clause clause);

  /**
   * Returns the specified coverage attached to this Coverable, if it exists.
   * @gosu.name getCoverage
   * @param coveragePattern Pattern of coverage to get
   * @return Coverage or null if coverage doesn't exist
   */
  Coverage getCoverage(CoveragePattern coveragePattern);

  /**
   * Returns the specified exclusion attached to this Coverable, if it exists.
   * @gosu.name getExclusion
   * @param exclusionPattern Pattern of exclusion to get
   * @return Exclusion or null if exclusion doesn't exist
   */
  Exclusion getExclusion(ExclusionPattern exclusionPattern);

  /**
   * Returns the specified condition attached to this Coverable, if it exists.
   * @gosu.name getCondition
   * @param conditionPattern Pattern of condition to get
   * @return PolicyCondition or null if condition doesn't exist
   */
  PolicyCondition getCondition(ConditionPattern conditionPattern);

  /**
   * Returns the specified clause attached to this Coverable, if it exists.
   * @gosu.name getCoverageConditionOrExclusion
   * @param clausePattern Pattern of clause to get
   * @return Clause or null if clause doesn't exist
   */
  Clause getCoverageConditionOrExclusion(ClausePattern clausePattern);

  /**
   * Gets the array of Clause entities on this coverable.  Clause is the superclass of
   * Coverage, PolicyCondition, and Exclusion.
   * You could examine the Subtype of the Clause to determine which you
   * had, or access cast to the appropriate type for additional fields.
   * @gosu.name getCoveragesConditionsAndExclusionsFromCoverable
   * @return Array of Clause
   */
  Clause[] getCoveragesConditionsAndExclusionsFromCoverable();

  /**
   *  Returns true if the specified coverage exists on the coverable
   * @gosu.name hasCoverage
   * @param coveragePattern Pattern of coverage to check
   * @return true if the coverage exists, false otherwise
   */
  boolean hasCoverage(CoveragePattern coveragePattern);

  /**
   *  Returns true if the specified exclusion exists on the coverable
   * @gosu.name hasExclusion
   * @param exclusionPattern Pattern of exclusion to check
   * @return true if the exclusion exists, false otherwise
   */
  boolean hasExclusion(ExclusionPattern exclusionPattern);

  /**
   *  Returns true if the specified condition exists on the coverable
   * @gosu.name hasCondition
   * @param conditionPattern Pattern of condition to check
   * @return true if the condition exists, false otherwise
   */
  boolean hasCondition(ConditionPattern conditionPattern);

  /**
   *  Returns true if the specified condition/exclusion exists on the coverable
   * @gosu.name hasCoverageConditionOrExclusion
   * @param clausePattern Pattern of clause to check
   * @return true if the clause exists, false otherwise
   */
  boolean hasCoverageConditionOrExclusion(ClausePattern clausePattern);

  /**
   * Returns the reference date of coverage.  It is either the date when the policy period is closed
   * (AKA canceled/expired/replaced), or when the coverage was changed, or the base policy term date
   * @gosu.name getCoverableReferenceDate
   * @return Reference date for coverage
   */
  Date getCoverableReferenceDate();

  /**
   * Denormalize the reference date for coverage, if it was not set already.
   * @gosu.name denormalizeCoverableReferenceDate
   */
  void denormalizeCoverableReferenceDate();

  /**
   * Clears the denormalized reference date for coverage, if it was set already.
   * @gosu.name clearCoverableReferenceDateInternal
   */
  void clearCoverableReferenceDateInternal();

  /**
   * Get the State of this Coverage Owner. 1) if it is a WorkersComp line, get the
   * StateSpecificJurisdiction HomeState. 2) if it is a PrimaryLocationPCLine, get the
   * HomeState. 3) if it is a Line has a methodology associated with state, get the
   * jurisdiction of the first methodology. 4) if other case, Get the Jurisdiction of
   * the primary location.
   * @gosu.name getCoverableState
   * @return Jurisdiction
   */
  Jurisdiction getCoverableState();

  /**
   * CoverageAvailability
   * @gosu.name isCoverageAvailable
   */
  Boolean isCoverageAvailable(CoveragePattern coveragePattern);

  /**
   * ExclusionAvailability
   * @gosu.name isExclusionAvailable
   */
  Boolean isExclusionAvailable(ExclusionPattern exclusionPattern);

  /**
   * ConditionAvailability
   * @gosu.name isConditionAvailable
   */
  Boolean isConditionAvailable(ConditionPattern conditionPattern);

  /**
   * Clause Availability
   * @gosu.name isCoverageConditionOrExclusionAvailable
   */
  Boolean isCoverageConditionOrExclusionAvailable(ClausePattern clausePattern);

  /**
   * CovTermAvailability
   * @gosu.name isCovTermAvailable
   */
  Boolean isCovTermAvailable(CovTermPattern covTermPattern);

  /**
   * Returns warning text for this object if existing coverages, exclusions or conditions needed to be replaced
   * inorder to comply with current product model
   * @gosu.name checkCoveragesAgainstProductModel
   */
  List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModel();

  /**
   * Returns warning text for this object if existing coverages, exclusions or conditions needed to be replaced
   * inorder to comply with current product model
   * @gosu.name checkCoveragesAgainstProductModel
   */

  List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModel(CoveragePattern[] validCoverages);

  /**
   * Exclusion counterpart of checkCoveragesAgainstProductModel; returns the sync issues found for
   * this coverable's exclusions.
   */
  List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModel();

  /**
   * The caller supplies the patterns treated as valid, as in the CoveragePattern[] overload for
   * coverages.
   */
  List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModel(ExclusionPattern[] validPatterns);

  /**
   * Condition counterpart of checkCoveragesAgainstProductModel; returns the sync issues found for
   * this coverable's conditions.
   */
  List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModel();

  /**
   * Condition form that takes the valid patterns from the caller, like the coverage and exclusion
   * overloads.
   */
  List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModel(ConditionPattern[] validPatterns);

  /**
   * Covers coverages, conditions and exclusions in one call; use the single-kind methods to check
   * only one kind.
   */
  List<? extends ProductModelSyncIssue> checkCoveragesConditionsAndExclusionsAgainstProductModel();

  /**
   * Takes the PolicyLine to check against as an argument. This form exists for coverages,
   * conditions and exclusions, but not for the combined check.
   */
  List<? extends ProductModelSyncIssue> checkCoveragesAgainstProductModelwLine(PolicyLine policyLine);

  /**
   * Condition form of the check that takes a PolicyLine.
   */
  List<? extends ProductModelSyncIssue> checkConditionsAgainstProductModelwLine(PolicyLine policyLine);

  /**
   * Exclusion form of the check that takes a PolicyLine.
   */
  List<? extends ProductModelSyncIssue> checkExclusionsAgainstProductModelwLine(PolicyLine policyLine);

  /**
   * Returns the currency (e.g. US, CND etc.) in which the coverages are displayed.
   * For various coverage criteria such as deductible and limit preferred currency is used.
   * @gosu.name getPreferredCoverageCurrency
   * @return Currency
   */
  @OverridesAccessor
  Currency getPreferredCoverageCurrency();

}
