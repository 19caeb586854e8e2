package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

/**
 * Selection of one policy line pattern within an Offering. It has a required Offering and line
 * code, and four child arrays of coverage, exclusion, condition and modifier selections.
 */
public interface PolicyLineSelection extends ProductModelClass, OfferingSelection<PolicyLinePattern> {

  // PolicyLineSelection Field Declarations
  ProductModelField<Offering, PolicyLineSelection> OFFERING = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).requiredField("Offering", Offering.class);
  /**
   * The line is held as a required code string. The interface also exposes it as a typed pattern
   * through getPolicyLinePattern.
   */
  ProductModelField<String, PolicyLineSelection> POLICY_LINE_CODE = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).requiredField("PolicyLineCode", String.class);
  /**
   * The trailing "PolicyLineSelection" names the field on each element that points back to this
   * selection. All four arrays use the same name, so each element type must declare a field with
   * exactly that name.
   */
  ProductModelArrayField<CoverageSelection, PolicyLineSelection> COVERAGE_SELECTIONS = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).array("CoverageSelections", CoverageSelection.class, "PolicyLineSelection");
  ProductModelArrayField<ExclusionSelection, PolicyLineSelection> EXCLUSION_SELECTIONS = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).array("ExclusionSelections", ExclusionSelection.class, "PolicyLineSelection");
  ProductModelArrayField<ConditionSelection, PolicyLineSelection> CONDITION_SELECTIONS = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).array("ConditionSelections", ConditionSelection.class, "PolicyLineSelection");
  /**
   * The field name "ModifierSelections" is also the XML element wrapping the array. Its elements
   * are LineModifierSelection, not a generic modifier type.
   */
  ProductModelArrayField<LineModifierSelection, PolicyLineSelection> MODIFIER_SELECTIONS = new ProductModelFieldBuilders<PolicyLineSelection>(PolicyLineSelection.class).array("ModifierSelections", LineModifierSelection.class, "PolicyLineSelection");

  /**
   * Executes a visitor for each offering selection that is a child of this selection.
   * 
   * @param visitor the visitor to execute
   */
  public void eachOfferingSelection(OfferingSelectionVisitor visitor);
  
  /**
   * Get the corresponding Offering  
   */
  public Offering getOffering();
  
  /**
   * Get the PolicyLineCode
   */
  public String getPolicyLineCode();
  
  /**
   * Get the PolicyLinePattern 
   */
  public PolicyLinePattern getPolicyLinePattern();
  
  /**
   * Get the array of CoverageSelections
   */
  public List<CoverageSelection> getCoverageSelections();
  
  /**
   * Get the array of ExclusionSelections
   */
  public List<ExclusionSelection> getExclusionSelections();
  
  /**
   * Get the array of ConditionSelections
   */
  public List<ConditionSelection> getConditionSelections();
  
  /**
   * Get the array of ModifierSelections
   */
  public List<LineModifierSelection> getModifierSelections();

  // ProductModelClass Method Declarations

  /**
   * Get the ordering value for this selection, used to sort the array stored on the parent.
   */
  public Comparable getOrderingValue();
  
  /**
   * Method called by the ProductModel to perform validation on a PolicyLineSelection.
   *
   * @param issues The List to add validation issues to. Objects implementing this interface should
   *   add any issues to this Collection rather than creating a new Collection themselves, so the
   *   ProductModel can get all immediate issues in a single Collection.
   */
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues);
  
  /**
   * Find the CoverageSelection with the given CodeIdentifier
   * @param codeIdentifier whose CoverageSelection is to be retrieved
   */
  public CoverageSelection getCoverageSelection(String codeIdentifier);
  
  /**
   * Find the ExclusionSelection with the given CodeIdentifier
   * @param codeIdentifier whose ExclusionSelection is to be retrieved
   */
  public ExclusionSelection getExclusionSelection(String codeIdentifier);
  
  /**
   * Find the ConditionSelection with the given CodeIdentifier  
   * @param codeIdentifier whose ConditionSelection is to be retrieved
   */
  public ConditionSelection getConditionSelection(String codeIdentifier);
  
  /**
   * Indicates whether the CoverageSelection with the given CodeIdentifier is enabled 
   * @param codeIdentifier whose CoverageSelection enablement is being checked
   */
  public boolean isCoverageEnabled(String codeIdentifier);
  
  /**
   * Indicates whether the ExclusionSelection with the given CodeIdentifier is enabled 
   * @param codeIdentifier whose ExclusionSelection enablement is being checked
   */
  public boolean isExclusionEnabled(String codeIdentifier);
  
  /**
   * Indicates whether the ConditionSelection with the given CodeIdentifier is enabled 
   * @param codeIdentifier whose ConditionSelection enablement is being checked
   */
  public boolean isConditionEnabled(String codeIdentifier);
  
  /**
   * Indicates whether the LineModifierSelection with the given CodeIdentifier is enabled 
   * @param codeIdentifier whose LineModifierSelection enablement is being checked
   */
  public boolean isModifierEnabled(String codeIdentifier);
  
  /**
   * Get the display name for this selection.
   */
  public String getDisplayName();
}
