package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

/**
 * This is the way you can place modifiers on policy lines. Policy line modifiers are modifiers that are linked directly to 
 * policy lines. Policy line modifier are not associated to policy locations.
 */
public interface LineModifierSelection extends ProductModelClass, OfferingSelection<ModifierPattern>, ModifierSelectionBase<ModifierPattern> {
  /**
   * The policy line that will be modified by this selection.
   * <p>Field<PolicyLineSelection>
   */
  static final ProductModelField<PolicyLineSelection, LineModifierSelection> POLICY_LINE_SELECTION = new ProductModelFieldBuilders<>(LineModifierSelection.class).requiredField("PolicyLineSelection", PolicyLineSelection.class);

  /**
   * Backed by a required field, so every line modifier selection names one policy line selection.
   */
  public PolicyLineSelection getPolicyLineSelection();

  /**
   * Problems are added to the caller's list; nothing is returned.
   */
  public void verifyForeignKeyFields(java.util.List<gw.api.productmodel.ProductModelVerificationIssue> issues);
}
