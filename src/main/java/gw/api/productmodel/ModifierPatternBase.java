package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.entity.IEntityType;
import gw.entity.ITypeList;

import typekey.ModifierDataType;

/**
 * Modifiers are a bsic unit of product modeling in PCLite. They can be linked to policy lines or to coverage patterns.
 * They can adjust the cost for certain coverage, or modify surcharges for certain locations. Modifiers
 * get their data from rate factors.
 * Modifiers are tied to rate factor patterns so that you can set up what you want your modifiers to reference for their data.
 * You can attach multiple rate factors to a modifier. This works within the limits of the rate tables that you want to use.
 * Normally the Elnovio rating engine will be used for looking up modifier values.
 */
public interface ModifierPatternBase extends ProductModelClass, Comparable<ModifierPatternBase>, ActivatableProductModelClass, AvailabilitySymbolSetProvider, AvailableByGrandfathering<entity.Modifiable, gw.api.productmodel.ModifierGrandfatherState>, AvailableByScript<entity.Modifiable> {
  /**
   * Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ModifierPatternBase> REF_CODE = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("RefCode", java.lang.String.class);
  /**
   * <p>Field<java.math.BigDecimal>
   */
  static final ProductModelField<java.math.BigDecimal, ModifierPatternBase> DEFAULT_MAXIMUM = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DefaultMaximum", java.math.BigDecimal.class);
  /**
   * Field<java.math.BigDecimal>
   */
  static final ProductModelField<java.math.BigDecimal, ModifierPatternBase> DEFAULT_MINIMUM = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DefaultMinimum", java.math.BigDecimal.class);
  /**
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> DISPLAY_RANGE = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DisplayRange", java.lang.Boolean.class);
  /**
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> DISPLAY_ELIGIBILITY = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DisplayEligibility", java.lang.Boolean.class);
  /**
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> DISPLAY_JUSTIFICATION = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DisplayJustification", java.lang.Boolean.class);
  /**
   * Whether the final value of this modifier should be displayed during the QUOTING stage of job wizards. InRate factor should be displayed during the QUOTING stage of job wizards. If null or false, use system default rules; otherwise,
   * the modifier will always show at the QUOTING stage, and if false, will never show. This allows overriding for specific modifiers - for
   * example, forcing a "final" modifier to display if it is expected to have a potentially large adverse impact (assympted, for example),
   * or forcing a "constraint" or "re-scale" modifier to be hidden even if the system rules say it should show.
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> DISPLAY_VALUE_FINAL = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("DisplayValueFinal", java.lang.Boolean.class);
  /**
   * References the name of the Lookup Table to use when loading values lookups. The first pattern loaded with this value will load the
   * lookup table; other patterns with the same value will correctly reference the lookup table as well.
   * <p>Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ModifierPatternBase> LOOKUP_TABLE_NAME = new ProductModelFieldBuilders<>(ModifierPatternBase.class).requiredField("LookupTableName", java.lang.String.class);
  /**
   * Gosu script defining dynamic logic so modifier is only available if a set of conditions are met
   * <p>Field<script>
   */
  static final ProductModelField<java.lang.String, ModifierPatternBase> AVAILABILITY_SCRIPT = new ProductModelFieldBuilders<>(ModifierPatternBase.class).fieldBuilder("AvailabilityScript", java.lang.String.class).storedAsChild().build();
  /**
   * The priority in which the modifier is sorted.
   * <p>Field<java.lang.Integer>
   */
  static final ProductModelField<java.lang.Integer, ModifierPatternBase> PRIORITY = new ProductModelFieldBuilders<>(ModifierPatternBase.class).requiredField("Priority", java.lang.Integer.class);
  /**
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> SCHEDULE_RATE = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("ScheduleRate", java.lang.Boolean.class);
  /**
   * <p>Field<java.lang.Boolean>
   */
  static final ProductModelField<java.lang.Boolean, ModifierPatternBase> RENDER_RATE_AS_MULTIPLIER = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("RenderRateAsMultiplier", java.lang.Boolean.class);
  /**
   * <p>Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ModifierPatternBase> TYPE_LIST = new ProductModelFieldBuilders<>(ModifierPatternBase.class).field("TypeList", java.lang.String.class);
  /**
   * <p>Field<java.lang.String>
   */
  static final ProductModelField<java.lang.String, ModifierPatternBase> MODIFIER_SUBTYPE = new ProductModelFieldBuilders<>(ModifierPatternBase.class).requiredField("ModifierSubtype", java.lang.String.class);
  /**
   * <p>Field<ModifierDataType>
   */
  static final ProductModelField<ModifierDataType, ModifierPatternBase> MODIFIER_DATA_TYPE = new ProductModelFieldBuilders<>(ModifierPatternBase.class).requiredField("ModifierDataType", ModifierDataType.class);

  /**
   * Resolves the TypeList string field to a typelist type. TypeList is optional, so a pattern may
   * have no string to resolve.
   */
  public ITypeList getTypeListAsTypeList();

  public RateFactorPatternBase getRateFactorPattern(typekey.RateFactorType rateFactorType);

  /**
   * Matches against the RefCode of this pattern's rate factors, not their public IDs.
   */
  public RateFactorPatternBase getRateFactorPatternByRefCode(java.lang.String refCode);

  public java.util.List<? extends RateFactorPatternBase> getRateFactorPatterns();

  public java.lang.String getDisplayName();

  /**
   * Per-jurisdiction bounds. DefaultMinimum and DefaultMaximum live on the pattern itself as
   * separate, optional fields.
   */
  public java.util.List<? extends ModifierMinMaxLookup> getMinMaxLookups();

  /**
   * <p>Reference code, usually the internalid of another object in the system.
   * <p>Usage:
   * <ul>
   *  <li> Make this available off a rating param so bespoke rating code can access it
   *  <li> Reference other related objects (rate factors) off modifiers to minimize array lengths
   */
  public java.lang.String getRefCode();

  /**
   * The non-translated name of the pattern.
   */
  public java.lang.String getName();

  /**
   * The non-translated description of the pattern.
   */
  public java.lang.String getDescription();

  public java.lang.String getModifierSubtype();

  /**
   * ScheduleRate and the other Boolean display flags below come from optional fields and may be
   * null. Do not unbox them without a null check.
   */
  public java.lang.Boolean getScheduleRate();

  public java.lang.Boolean getRenderRateAsMultiplier();

  /**
   * Optional field, so this may be null when no default is configured.
   */
  public java.math.BigDecimal getDefaultMinimum();

  /**
   * Optional field, so this may be null when no default is configured.
   */
  public java.math.BigDecimal getDefaultMaximum();

  public java.lang.Boolean getDisplayRange();

  public java.lang.Boolean getDisplayJustification();

  /**
   * Required and used as the sort priority. It is a boxed Integer, so compare with equals or
   * intValue. With ==, two priorities of 200 can compare unequal because only small values are
   * cached.
   */
  public java.lang.Integer getPriority();

  public java.lang.Boolean getDisplayEligibility();

  /**
   * Get whether the final value of this modifier should be displayed during the QUOTING stage of job wizards.
   * InRate factor should be displayed during the QUOTING stage of job wizards. If null or false, use system default rules; otherwise,
   * the modifier will always show at the QUOTING stage, and if false, will never show. This allows overriding for specific modifiers - for
   * example, forcing a "final" modifier to display if it is expected to have a potentially large adverse impact (assympted, for example),
   * or forcing a "constraint" or "re-scale" modifier to be hidden even if the system rules say it should show.
   */
  public java.lang.Boolean getDisplayValueFinal();

  /**
   * Required field, so every pattern declares a data type.
   */
  public ModifierDataType getModifierDataType();

  public java.lang.String getTypeList();

  /**
   * Required. Patterns that share the same name share one lookup table, which the first pattern
   * loaded creates.
   */
  public java.lang.String getLookupTableName();

  public IEntityType getOwningEntityType();

  /**
   * Rows that point back to this pattern through their ModifierPatternCode link.
   */
  public java.util.List<? extends gw.api.productmodel.ModifierGrandfatherState> getGrandfatherStates();

  /**
   * Both supertypes, AvailableByGrandfathering and AvailableByScript, are typed on
   * entity.Modifiable, which matches the context parameter here.
   */
  public boolean isAvailable(entity.Modifiable context, com.elnovio.pc.domain.productmodel.ModifierAvailabilityContext availabilityContext);

}
