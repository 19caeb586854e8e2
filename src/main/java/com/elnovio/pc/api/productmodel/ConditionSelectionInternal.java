/*
 * Models one condition chosen on a policy line selection, holding only a condition code that is
 * resolved to a ConditionPattern through ClausePatternLookup. init registers the class with the
 * product model registry under the policy line selection's condition list. The lookup result feeds
 * the display name, the clause pattern, verification and the verification header. Verification
 * flags a code that resolves to no pattern, or to a pattern that the parent line's pattern does
 * not offer.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.ConditionSelection;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

/**
 * Class representing an instance of a product model condition.
 */
public class ConditionSelectionInternal extends ClauseSelectionInternal<ConditionPattern> implements ConditionSelection {

  public ConditionSelectionInternal() {
    super(ConditionPattern.class);
  }

  public static void init() {
    // The policy line selection is declared as the parent through its CONDITION_SELECTIONS field
    // and also marked transient, and this class is not locked in production.
    ProductModelClassRegistry.instance().add(
        info().withOfferingSelectionBaseType(ConditionPattern.class, CONDITION_CODE)
            .withParentField(POLICY_LINE_SELECTION, PolicyLineSelection.CONDITION_SELECTIONS)
            .withTransientFields(POLICY_LINE_SELECTION)
            .withLockedInProduction(false)
            .build()
    );
  }

  public String getConditionCode() {
    return CONDITION_CODE.get(this);
  }

  public ConditionPattern getConditionPattern() {
    // The lookup runs on every call and yields null when the code matches no pattern, so callers
    // below must handle null.
    return ClausePatternLookup.getConditionPatternByPublicID(getConditionCode());
  }

  public String getDisplayName() {
    ConditionPattern conditionPattern = getConditionPattern();
    // An unknown code gives an empty name instead of null, so the verification header still
    // formats for a dangling code.
    return conditionPattern != null ? conditionPattern.getDisplayName() : "";
  }

  @Override
  public ConditionPattern getClausePattern() {
    return getConditionPattern();
  }

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);
    PolicyLinePattern policyLinePattern = getPolicyLineSelection().getPolicyLinePattern();
    ConditionPattern conditionPattern = getConditionPattern();
    // At most one error is added per call: a missing pattern is reported first, and line
    // membership is checked only when the pattern exists.
    if (conditionPattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, CONDITION_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchConditionPattern").localize(getConditionCode())));
    } else if (policyLinePattern.getConditionPatternByPublicId(getConditionCode()) == null) {
      // Example: a code that resolves globally but is absent from this line's condition patterns
      // reports both the condition and the line names.
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, CONDITION_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidConditionPattern").localize(conditionPattern.getName(), policyLinePattern.getName())));
    }
  }

  private static ProductModelInfoBuilder<ConditionSelectionInternal> info() {
    return new ProductModelInfoBuilder<ConditionSelectionInternal>(ConditionSelectionInternal.class, "ConditionSelectionBuilder");
  }

  public Comparable getOrderingValue() {
    // Selections order by their raw condition code string.
    return getConditionCode();
  }
  
  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatOfferingSelectionVerificationHeader(errors, warnings, getConditionCode(), getDisplayName());
  }
}
