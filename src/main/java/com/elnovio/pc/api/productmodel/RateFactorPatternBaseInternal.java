/*
 * Shared base for rate factor patterns: it holds the fields and checks that concrete patterns
 * inherit and decides whether a pattern applies to a modifiable object. Name and description come
 * from the RATE_FACTOR_TYPE typekey, and the lookup entity type is found through the availability
 * lookup table named by LOOKUP_TABLE_NAME. verifyFields chains four checks: lookup verification,
 * compiling the availability script, the default min/max interval, and unique states across the
 * child min/max lookups. isAvailable combines type fit with the owning entity, activation, the
 * availability context and the optional Gosu availability script.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Modifiable;
import entity.Modifier;
import entity.RateFactor;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.RateFactorMinMaxLookup;
import gw.api.productmodel.RateFactorPattern;
import gw.api.productmodel.RateFactorPatternBase;
import gw.api.productmodel.RateFactorPatternBaseLookup;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.RateFactorType;

public abstract class RateFactorPatternBaseInternal extends ProductModelObjectBase implements RateFactorPatternBase {
  /**
   * Registered as abstract, matching the Java class, and locked in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withAbstract(true)
            .withLockedInProduction(true)
            .build());
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // Set after the inherited defaults so the -1 is not overwritten by them.
    PRIORITY.set(this,-1);
  }

  public static RateFactorPatternBase getByPublicID(String publicId) {
    return RateFactorPatternBaseLookup.getByPublicID(publicId);
  }

  /**
   * Both creation methods end in the modifier's internal createRateFactor, which receives this
   * pattern.
   */
  public RateFactor createRateFactor(Modifier modifier) {
    return createRawRateFactor(modifier);
  }

  public RateFactor createRawRateFactor(Modifier modifier) {
    return InternalMethods.asModifierInternal(modifier).createRateFactor(this);
  }

  /**
   * Null when no rate factor type is set, otherwise the typekey's display name. The same value
   * serves as getDisplayName and as the sort key in compareTo.
   */
  public String getName() {
    RateFactorType rft = getRateFactorType();
    return rft == null ? null : rft.getDisplayName();
  }

  public String getDescription() {
    RateFactorType rft = getRateFactorType();
    return rft == null ? null : rft.getDescription();
  }

  /**
   * Expects a table with getLookupTableName to be registered already with the availability lookup
   * table manager.
   */
  protected IEntityType getLookupType() {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
        .getExistingLookupTable(getLookupTableName()).getLookupIntrinsicType();
  }

  public int compareTo(RateFactorPattern o) {
    return compare(getName(), o.getName());
  }

  public String getDisplayName() {
    return getName();
  }

  /**
   * Every check adds to the same list, so all problems are reported together instead of stopping
   * at the first one.
   */
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    ProductModelLookupVerifier.verify(issues, this);
    verifyAvailabilityScript(issues);
    verifyDefaultMinMaxValues(issues);
    verifyMinMaxLookupStateUniqueness(issues);
  }

  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
    // A null or empty script means always available, so it is compiled only when present. It must
    // type-check against a symbol set holding the owning entity type and must return boolean.
    if (StringUtils.isNotEmpty(getAvailabilityScript())) {
      verifyGosuStatementsAndReturnType(
          this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(),
          new DisplayKey("Java.ValidationError.ProductModel.BadAvailabilityScript"),
          issues, TypeSystem.get(boolean.class));
    }
  }

  protected void verifyDefaultMinMaxValues(List<ProductModelVerificationIssue> issues) {
    BigDecimal min = getDefaultMinimum();
    BigDecimal max = getDefaultMaximum();

    // Same empty-interval rule as the per-state lookups: defaults of 1.0 and 1.00 compare equal
    // and are rejected, and a null bound skips the check.
    if (min != null && max != null && min.compareTo(max) >= 0) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          DEFAULT_MINIMUM, new DisplayKey("Java.ValidationError.ProductModel.EmptyInterval")
          .localize(DEFAULT_MINIMUM.getName(), min, DEFAULT_MAXIMUM.getName(), max)
      ));
    }
  }

  protected void verifyMinMaxLookupStateUniqueness(List<ProductModelVerificationIssue> issues) {
    // Walks the child min/max lookups and reports any two with the same STATE value, for example
    // two lookups for the same jurisdiction.
    verifyDistinctValues(getMinMaxLookups().iterator(),
        "MinMaxLookups", RateFactorMinMaxLookup.STATE, issues,
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateStates"));
  }

  /**
   * The children are the lookups whose RATE_FACTOR_PATTERN points back to this pattern.
   */
  public List<? extends RateFactorMinMaxLookup> getMinMaxLookups() {
    return loadArray(RateFactorMinMaxLookup.RATE_FACTOR_PATTERN);
  }

  public ModifierPatternBase getModifierPattern() {
    return MODIFIER_PATTERN.get(this);
  }

  public String getRefCode() {
    return REF_CODE.get(this);
  }

  public RateFactorType getRateFactorType() {
    return RATE_FACTOR_TYPE.get(this);
  }

  public BigDecimal getDefaultMinimum() {
    return DEFAULT_MINIMUM.get(this);
  }

  public BigDecimal getDefaultMaximum() {
    return DEFAULT_MAXIMUM.get(this);
  }

  public Integer getPriority() {
    return PRIORITY.get(this);
  }

  public String getLookupTableName() {
    return LOOKUP_TABLE_NAME.get(this);
  }

  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  public void setAvailabilityScript(String gosuTypeCheckedScript) {
    AVAILABILITY_SCRIPT.set(this, gosuTypeCheckedScript);
  }

  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }

  public static ProductModelFieldBuilders<RateFactorPatternBase> builder() {
    return new ProductModelFieldBuilders<RateFactorPatternBase>(RateFactorPatternBase.class);
  }

  private static ProductModelInfoBuilder<RateFactorPatternBaseInternal> info() {
    return new ProductModelInfoBuilder<RateFactorPatternBaseInternal>(
        RateFactorPatternBaseInternal.class, "RateFactorPatternBuilderBase");
  }

  public boolean isAvailable(Modifiable modifiable, RateFactorAvailabilityContext ctx) {
    // The && chain stops at the first false, so the context and the script are consulted only for
    // a type-compatible, activated pattern.
    return isAppropriateFor(modifiable)
        && isActivated()
        && ctx.isRateFactorAvailable(this)
        && isAvailableByScript(modifiable);
  }

  private boolean isAppropriateFor(Modifiable modifiable) {
    // Accepts the modifiable when its type can be assigned, nominally or structurally, to the
    // entity type that owns the modifier pattern.
    return TypeUtil.isNominallyOrStructurallyAssignable(
        getModifierPattern().getOwningEntityType(), modifiable.getIntrinsicType());
  }
  
  public boolean isAvailableByScript(Modifiable modifiable) {
    // No script means available. Otherwise the script is evaluated with symbols built from the
    // modifiable itself, unlike the empty symbol set used to type-check it.
    return StringUtils.isEmpty(getAvailabilityScript())
        || evaluateAvailabilityExpression(AVAILABILITY_SCRIPT,
          InternalMethods.asModifiableInternal(modifiable).makeModifiableAvailabilitySymbolSet());
  }

  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    SymbolSet availabilityEvalSymbols = new SymbolSet();

    // The symbol is named by the owning type's relative name and bound to null, which is enough
    // for type checking. A null owning type cannot be checked, so an IllegalStateException is
    // thrown that names this pattern's code identifier.
    IEntityType owningType = getModifierPattern().getOwningEntityType();
    if (owningType != null) {
      availabilityEvalSymbols.add(owningType.getRelativeName(), owningType, null);
    } else {
      throw new IllegalStateException(
          "RateFactorPattern \"" + getCodeIdentifier()
          + "\" belongs to a ModifierPattern missing an owning entity type.");
    }

    return availabilityEvalSymbols;
  }
}
