package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.OfferingInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import gw.xml.parser2.PLXMLNode;

/**
 * This is the root object for building up an Insurance offering, conceptually a tree hierarchy.
 * The root of the tree is the Offering. The Offering has a number of PolicyTermSelections, OfferingQuestionFilters, QuestionSetSelections,
 * ProductModiferSelectons, and PolicyLineSelections.
 * The PolicyLineSelections then have their own substructures of coverage and modifier selections specific to individual policy lines.
 */
public interface Offering extends ProductModelClass, BelongsToProduct, ActivatableProductModelClass {
  /**
   * Top level display keys path - the base for all other display keys
   */
  static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    // Builds this offering's display key path from the parent product's path.
    public java.lang.String getPath(PLXMLNode x, DisplayKeyParentAccessor parentAccessor) {
      // The path is the product path plus ".Offering_" plus the offering's code. For example,
      // product path "Prod" and code "Gold" give "Prod.Offering_Gold". Changing the code therefore
      // moves every display key beneath it.
      return Product.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(x), parentAccessor) + ".Offering_" + OfferingInternal.CODE_IDENTIFIER.getFromXMLNode(x);
    }
  };
  static final ProductModelLinkField<Product, Offering> PRODUCT = OfferingInternal.builder().link("Product", Product.class);
  static final ProductModelField<java.lang.String, Offering> REF_CODE = OfferingInternal.builder().field("RefCode", java.lang.String.class);
  /**
   * Required display key, resolved under this offering's path.
   */
  static final ProductModelDisplayKey<Offering> NAME = OfferingInternal.builder().requiredDisplayKey("Name", Offering.DISPLAY_KEYS_PATH);
  /**
   * Optional display key, so an offering may have no description.
   */
  static final ProductModelDisplayKey<Offering> DESCRIPTION = OfferingInternal.builder().displayKey("Description", Offering.DISPLAY_KEYS_PATH);
  /**
   * <p>Priority value, which is used by product code to select a default offering amongst zero or more qualified
   * offerings.  Priorities must be non-zero positive integers.  The offering with the lowest integer value will be the default
   * selected, if zero or more than one qualifies.
   */
  static final ProductModelField<java.lang.Integer, Offering> PRIORITY = OfferingInternal.builder().requiredField("Priority", java.lang.Integer.class);
  /**
   * Stored as a child element rather than an attribute, so the script body can span lines.
   */
  static final ProductModelField<java.lang.String, Offering> AVAILABILITY_SCRIPT = OfferingInternal.builder().fieldBuilder("AvailabilityScript", java.lang.String.class).storedAsChild().build();
  static final ProductModelArrayField<PolicyTermSelection, Offering> POLICY_TERM_SELECTIONS = OfferingInternal.builder().array("PolicyTermSelections", PolicyTermSelection.class, "Offering");
  static final ProductModelArrayField<QuestionSetSelection, Offering> QUESTION_SET_SELECTIONS = OfferingInternal.builder().array("QuestionSetSelections", QuestionSetSelection.class, "Offering");
  static final ProductModelArrayField<PolicyLineSelection, Offering> POLICY_LINE_SELECTIONS = OfferingInternal.builder().array("PolicyLineSelections", PolicyLineSelection.class, "Offering");
  static final ProductModelArrayField<ProductModifierSelection, Offering> PRODUCT_MODIFIER_SELECTIONS = OfferingInternal.builder().array("ProductModifierSelections", ProductModifierSelection.class, "Offering");
  static final ProductModelArrayField<OfferingQuestionFilter, Offering> FILTERS = OfferingInternal.builder().array("Filters", OfferingQuestionFilter.class, "Offering");

  public Product getProduct();

  public boolean isOfferingAvailable(entity.PolicyPeriod policyPeriod);

  public boolean isPolicyTermEnabled(typekey.TermType type);

  public boolean isQuestionSetEnabledByPublicId(java.lang.String patternPublicId);

  public boolean isQuestionSetEnabledByCodeIdentifier(java.lang.String patternCode);

  public boolean isProductModifierEnabledByPublicId(java.lang.String patternPublicId);

  public boolean isProductModifierEnabledByCodeIdentifier(java.lang.String patternCode);

  public boolean isPolicyLineEnabledByPublicId(java.lang.String patternPublicId);

  public boolean isPolicyLineEnabledByCodeIdentifier(java.lang.String patternCode);

  public java.lang.String getProductID();

  /**
   * <p>Reference code, usually the internalid of another object in the system.
   * <p>Usage:
   * <ul>
   *  <li> Make this available off a rating param so bespoke rating code can access it
   *  <li> Reference other related objects (rate factors) off modifiers to minimize array lengths
   */
  public java.lang.String getRefCode();

  /**
   * Get the (possibly translated) name of this Offering.
   */
  public java.lang.String getName();

  /**
   * Get the (possibly translated) description of this offering.
   */
  public java.lang.String getDescription();

  /**
   * Required, and must be a positive non-zero integer. The lowest value is the default: if
   * offerings with priorities 1 and 3 both qualify, the one with 1 is chosen. It is a boxed
   * Integer, so compare with intValue, not ==.
   */
  public java.lang.Integer getPriority();

  /**
   * <p>Gosu availability script, which explicitly declares whether an offering is available or not for a given type of producer.  Rendered as a
   * character data CDATA section.  This field is evaluated with two variables in scope, "producer" and "product".
   * <p>Example:
   * <pre>
   *   producer.hasRole("XYZ") &amp;&amp; product.Name.equalsIgnoreCase("Commercial_Lines")
   * </pre>
   */
  public java.lang.String getAvailabilityScript();

  public java.util.List<PolicyTermSelection> getPolicyTermSelections();

  public java.util.List<QuestionSetSelection> getQuestionSetSelections();

  public java.util.List<ProductModifierSelection> getProductModifierSelections();

  public java.util.List<PolicyLineSelection> getPolicyLineSelections();

  /**
   * Finds the term selection by term type. Other selections below can be found either by public ID
   * or by code identifier, and the two keys differ.
   */
  public PolicyTermSelection getPolicyTermSelection(typekey.TermType patternTermType);

  public QuestionSetSelection getQuestionSetSelectionByQuestionSetPublicId(java.lang.String patternPublicId);

  public QuestionSetSelection getQuestionSetSelectionByQuestionSetCodeIdentifier(java.lang.String patternCode);

  public ProductModifierSelection getProductModifierSelectionByModifierPublicId(java.lang.String patternPublicId);

  public ProductModifierSelection getProductModifierSelectionByModifierCodeIdentifier(java.lang.String patternCode);

  public PolicyLineSelection getPolicyLineSelectionByPolicyLinePublicId(java.lang.String patternPublicId);

  public PolicyLineSelection getPolicyLineSelectionByPolicyLineCodeIdentifier(java.lang.String patternCode);

  /**
   * Grandfathering rows linked to this offering through their OfferingCode field.
   */
  public java.util.List<? extends OfferingGrandfatherState> getGrandfatherStates();

  public java.util.List<? extends gw.api.productmodel.OfferingQuestionFilter> getFilters();

}
