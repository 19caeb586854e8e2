/*
 * Models a modifier selection on a policy line within an offering, keyed by MODIFIER_CODE and held
 * as a transient child in the policy line selection's MODIFIER_SELECTIONS. The modifier pattern is
 * looked up by public ID on each call. Verification checks both that the pattern exists and that
 * the selected line's pattern offers it.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.LineModifierSelection;
import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.ModifierPatternLookup;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class LineModifierSelectionInternal extends ModifierSelectionBaseInternal<ModifierPattern> implements LineModifierSelection {
  /**
   * Passes ModifierPattern to the base class as the pattern type.
   */
  public LineModifierSelectionInternal() {
    super(ModifierPattern.class);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
          .withOfferingSelectionBaseType(ModifierPattern.class, MODIFIER_CODE)
      .withParentField(POLICY_LINE_SELECTION, PolicyLineSelection.MODIFIER_SELECTIONS)
      .withTransientFields(POLICY_LINE_SELECTION)
      .withLockedInProduction(false)
      .build());
  }

  @Override
  public PolicyLineSelection getPolicyLineSelection() {
    return POLICY_LINE_SELECTION.get(this);
  }

  @Override
  public ModifierPattern getModifierPattern() {
    // Resolved fresh on every call; the result is null when no modifier pattern has that public
    // ID.
    return ModifierPatternLookup.getByPublicID(getModifierCode());
  }

  @Override
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyForeignKeyFields(issues);

    // Assumes the parent selection and its policy line pattern are present.
    PolicyLinePattern policyLinePattern = getPolicyLineSelection().getPolicyLinePattern();
    ModifierPattern modifierPattern = ModifierPatternLookup.getByPublicID(getModifierCode());
  
    // Two separate errors: the code names no modifier pattern at all, or the pattern exists but
    // does not belong to this policy line pattern. The second message uses both names.
    if (modifierPattern == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LineModifierSelection.MODIFIER_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.NoSuchModifierPattern").localize(getModifierCode())));    
    } else if (policyLinePattern.getModifierPatternByPublicId(getModifierCode()) == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LineModifierSelection.MODIFIER_CODE,
      new DisplayKey("Java.ValidationError.ProductModel.InvalidModifierPattern")
          .localize(modifierPattern.getName(), policyLinePattern.getName())));
    }
  }

  private static ProductModelInfoBuilder<LineModifierSelectionInternal> info() {
    return new ProductModelInfoBuilder<>(LineModifierSelectionInternal.class, "LineModifierSelectionBuilder");
  }

}
