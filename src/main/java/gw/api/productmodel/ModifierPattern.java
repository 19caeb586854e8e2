package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ModifierPatternInternal;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.ReferenceDateByType;

/**
 * Modifiers are one of the most powerful features of PCLite. Modifiers can be attached to a PolicyLine or a CovPattern, or they can be 
 * attached directly to an offering. Modifiers can adjust the cost for certain coverage, or modify surcharges for certain locations. 
 * Modifiers get their data from rate factors. Modifiers are tied to rate factor patterns so that you can set up what you want your modifiers 
 * to reference for their data. You can attach multiple rate factors to a modifier. This works within the limits of the rate tables that 
 * you want to use. Normally Elnovio rating engine will be used for looking up modifier values.
 */
public interface ModifierPattern extends ProductModelClass, ModifierPatternBase, ProductModelLookupOwner {
  /**
   * <p>Field<PolicyLinePattern>
   */
  static final ProductModelField<PolicyLinePattern, ModifierPattern> POLICY_LINEPATTERN = new ProductModelFieldBuilders<>(ModifierPattern.class).requiredField("PolicyLinePattern", PolicyLinePattern.class);
  /**
   * Rate Factors this modifier uses.
   * <p>Field<ArrayOfRateFactorModifiers>
   */
  static final ProductModelArrayField<RateFactorPattern, ModifierPattern> RATE_FACTOR_PATTERNS = new ProductModelFieldBuilders<>(ModifierPattern.class).array("RateFactorPatterns", RateFactorPattern.class, "ModifierPattern");
  /**
   * <p>Field<ReferenceDateByType>
   */
  static final ProductModelField<ReferenceDateByType, ModifierPattern> REF_DATE_BY_TYPE = new ProductModelFieldBuilders<>(ModifierPattern.class).field("ReferenceDateByType", ReferenceDateByType.class);
  /**
   * <p>Localization key.
   * <p>Field<displaykey>
   */
  static final ProductModelDisplayKey<ModifierPattern> DESCRIPTION = new ProductModelFieldBuilders<>(ModifierPattern.class).displayKey("Description", ModifierPatternInternal.DISPLAY_KEYS_PATH);
  /**
   * Localization key.
   * <p>Field<displaykey>
   */
  static final ProductModelDisplayKey<ModifierPattern> NAME = new ProductModelFieldBuilders<>(ModifierPattern.class).requiredDisplayKey("Name", ModifierPatternInternal.DISPLAY_KEYS_PATH);
  /**
   * Set to true to disble this pattern in new offerings in the base configuration UI; Selections of the pattern will be unaffected
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPattern> DISABLE_IN_NEW_OFFERINGS = new ProductModelFieldBuilders<>(ModifierPattern.class).field("DisableInNewOfferings", java.lang.Boolean.class);
  /**
   * True if this modifier should take in to account the length of the term
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPattern> SPLIT_ON_ANNIVERSARY = new ProductModelFieldBuilders<>(ModifierPattern.class).field("SplitOnAnniversary", java.lang.Boolean.class);
  /**
   * Arrray Field<java.lang.String>
   */
  public final static java.lang.String MINMAX_LOOKUPS_ARRAY_NAME = "MinMaxLookups";

  /**
   * Backed by the required PolicyLinePattern field, so every modifier pattern belongs to one
   * policy line pattern.
   */
  public PolicyLinePattern getPolicyLinePattern();

  // Rate factors where ModifierPattern equals "this"
  public java.util.List<? extends RateFactorPatternBase> getRateFactorPatterns();

  /**
   * get the (possibly translated) name of this pattern
   */
  public java.lang.String getName();

  /**
   * get the (possibly translated) description of this pattern
   */
  public java.lang.String getDescription();

  /**
   * ReferenceDateByType is declared with field, not requiredField. It is optional, and this can
   * return null when it is not set.
   */
  public ReferenceDateByType getReferenceDateByType();

  /**
   * Boxed Boolean from an optional field, so it may be null. Unboxing it directly throws
   * NullPointerException; Boolean.TRUE.equals treats null as false.
   */
  public java.lang.Boolean getSplitOnAnniversary();
}
