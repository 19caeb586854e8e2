/*
 * Selection of an exclusion pattern within an offering's policy line selection, identified by
 * EXCLUSION_CODE and attached under PolicyLineSelection.EXCLUSION_SELECTIONS. The pattern is
 * resolved on each call through ClausePatternLookup by that code. Display name, clause pattern,
 * ordering and the verification header all derive from the pattern or the code. Foreign-key
 * verification reports a code with no pattern, or a pattern that the selection's policy line
 * pattern does not include.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ExclusionSelection;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

public class ExclusionSelectionInternal extends ClauseSelectionInternal <ExclusionPattern> implements ExclusionSelection {

  public ExclusionSelectionInternal(){
    super(ExclusionPattern.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withOfferingSelectionBaseType(ExclusionPattern.class, EXCLUSION_CODE)
        .withParentField(POLICY_LINE_SELECTION, PolicyLineSelection.EXCLUSION_SELECTIONS)
        .withTransientFields(POLICY_LINE_SELECTION)
        .withLockedInProduction(false)
        .build()
    );
  }

  @Override
  public String getExclusionCode() {
    return EXCLUSION_CODE.get(this);
  }

  @Override
  public ExclusionPattern getExclusionPattern() {
    // Not cached: every call looks the pattern up again and may return null for an unknown code,
    // which getDisplayName turns into an empty string.
    return ClausePatternLookup.getExclusionPatternByPublicID(getExclusionCode());
  }

  @Override
  public String getDisplayName() {
    ExclusionPattern exclusionPattern = getExclusionPattern();
    return exclusionPattern != null ? exclusionPattern.getDisplayName() : "";
  }

  @Override
  public ClausePattern getClausePattern() {
    return getExclusionPattern();
  }

  @Override
  public void verifyForeignKeyFields( List<ProductModelVerificationIssue> issues ) {
    super.verifyForeignKeyFields(issues);
    // The parent line selection is dereferenced before any check, so a parent must be set. The two
    // errors exclude each other: an unknown code gets NoSuchExclusionPattern, and only a known
    // pattern is checked against the line, so a valid code from another line gets
    // InvalidExclusionPattern.
    PolicyLinePattern policyLinePattern = getPolicyLineSelection().getPolicyLinePattern();
    ExclusionPattern exclusionPattern = getExclusionPattern();
    if (exclusionPattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, EXCLUSION_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchExclusionPattern").localize(getExclusionCode())));
    } else if (policyLinePattern.getExclusionPatternByPublicId(getExclusionCode()) == null) {
       issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, EXCLUSION_CODE,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidExclusionPattern").localize(exclusionPattern.getName(), policyLinePattern.getName())));
    }
  }

  private static ProductModelInfoBuilder<ExclusionSelectionInternal> info() {
    return new ProductModelInfoBuilder<ExclusionSelectionInternal>(
        ExclusionSelectionInternal.class, "ExclusionSelectionBuilder");
  }

  /**
   * Selections are ordered by the exclusion code string.
   */
  public Comparable getOrderingValue() {
    return getExclusionCode();
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatOfferingSelectionVerificationHeader(errors, warnings, getExclusionCode(), getDisplayName());
  }
  
}
