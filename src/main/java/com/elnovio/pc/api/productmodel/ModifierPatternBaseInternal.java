/*
 * Abstract base for modifier patterns in the product model. It reads and writes its configured
 * values through static field descriptors, checks them for consistency, and decides whether the
 * pattern applies to a given Modifiable. Availability needs a type fit and activation, plus either
 * the context, script and offering checks, or grandfathering through the based-on revision and a
 * lookup table state dimension. Subclasses supply the rate factor patterns field, the offering
 * check, the grandfathering date and the state dimension. The owning entity type is derived from
 * the modifier subtype on first use and then held by a lazy variable.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.collect.Iterables;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.ModifierAvailabilityContext;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.EffDated;
import entity.Modifiable;
import entity.Modifier;

import gw.api.productmodel.ModifierGrandfatherState;
import gw.api.productmodel.ModifierMinMaxLookup;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.RateFactorPatternBase;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypeList;
import gw.lang.GosuShop;
import gw.lang.PublishInGosu;
import gw.lang.parser.ISymbol;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.exception.GWConfigurationException;
import gw.plugin.Plugins;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.util.concurrent.LockingLazyVar;
import gw.xml.parser2.PLXMLNode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.Jurisdiction;
import typekey.ModifierDataType;
import typekey.RateFactorType;

@PublishInGosu
public abstract class ModifierPatternBaseInternal extends ProductModelObjectBase
    implements ProductModelLookupOwner, ModifierPatternBase {
  
  /**
   * Computed from the modifier subtype on the first get, so the subtype field must already be set
   * when getOwningEntityType is first called.
   */
  private LockingLazyVar<IType> _owningEntityType = new LockingLazyVar<IType>() {
    @Override
    protected IType init() {
      return getModifiedType(getModifierSubtype());
    }
  };
  
  /**
   * Registers this class as abstract and locked in production, with ModifierSelectionBaseInternal
   * as its offering selection class keyed by PUBLIC_ID.
   */
  public static void init() {   
    ProductModelClassRegistry.instance().add(
        info()
            .withAbstract(true)
            .withOfferingSelectionClass(ModifierSelectionBaseInternal.class, PUBLIC_ID)
            .withLockedInProduction(true)
            .build());
  }

  @Override
  public void initDefaultValues() {
    // Base defaults are applied first so the values below override any the superclass sets for the
    // same fields.
    super.initDefaultValues();
    DISPLAY_ELIGIBILITY.set(this, false);
    DISPLAY_JUSTIFICATION.set(this, false);
    DISPLAY_RANGE.set(this, false);
    DISPLAY_VALUE_FINAL.set(this, false);
    // A priority of -1 is the default for patterns with no configured priority.
    PRIORITY.set(this, -1);
    SCHEDULE_RATE.set(this, false);
  }

  @Override
  public ITypeList getTypeListAsTypeList() {
    String typeListName = getTypeList();
    // A null or empty name means no type list and yields null, while a name that does not resolve
    // throws, so callers can tell "absent" from "misconfigured".
    if (StringUtils.isEmpty(typeListName)) {
      return null;
    }
    ITypeList res = MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType(typeListName);
    if (res == null) {
      throw new GWConfigurationException(
          "Modifier pattern \"" + getName() + "\" names a non-existent type list: \"" + typeListName + "\""
      );
    }

    return res;
  }

  /*
   * Returns rate factor pattern matching given rate factor type
   */
  @Override
  public RateFactorPatternBase getRateFactorPattern(RateFactorType rateFactorType) {
    // Linear scan where the first pattern with an equal type wins; rateFactorType must be non-null
    // because equals is called on it.
    for (RateFactorPatternBase rateFactorPattern : getRateFactorPatterns()) {
      if (rateFactorType.equals(rateFactorPattern.getRateFactorType()))
        return rateFactorPattern;
    }
    return null;
  }

  @Override
  public RateFactorPatternBase getRateFactorPatternByRefCode(String rateFactorRefCode) {
    // StringUtils.equals is null-safe, so a pattern whose ref code is null never matches a
    // non-null argument.
    if (rateFactorRefCode == null)
      return null;
    for (RateFactorPatternBase rateFactorPattern : getRateFactorPatterns()) {
      if (StringUtils.equals(rateFactorRefCode, rateFactorPattern.getRefCode()))
        return rateFactorPattern;
    }
    return null;
  }

  protected abstract ProductModelField getRateFactorPatternsField();

  protected IEntityType getLookupType() {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
        .getExistingLookupTable(getLookupTableName())
        .getLookupIntrinsicType();
  }

  @Override
  public int compareTo(ModifierPatternBase o) {
    // Patterns sort alphabetically by name through the inherited compare helper.
    return compare(getName(), o.getName());
  }

  @Override
  public String getDisplayName() {
    return getName();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);

    //verify the modifier subtype provided is real
    if (TypeSystem.getByFullNameIfValid("entity." + getModifierSubtype()) == null)
    {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          MODIFIER_SUBTYPE,
          new DisplayKey("Java.ValidationError.ProductModel.Modifier.RequiredModifierType")
              .localize(getModifierSubtype())));
    } else {
      verifyAvailabilityScript(issues);
    }

    // validate rate related fields
    if (ModifierDataType.TC_RATE.equals(getModifierDataType())) {
      verifyDefaultMinMaxValues(issues);
      verifyMinMaxLookupStateUniqueness(issues);
      verifyNotEmpty(this, SCHEDULE_RATE,
          new DisplayKey("Java.ValidationError.ProductModel.Modifier.RequiredScheduleRate").localize(), issues);
      // Only an explicit false forbids rate factors; when the flag is true or null, rate factors
      // are checked for distinct types instead.
      if (getScheduleRate() != null && !getScheduleRate()) {
        verifyEmpty(this, getRateFactorPatternsField(),
            new DisplayKey("Java.ValidationError.ProductModel.Modifier.NonEmptyRateFactors").localize(), issues);
      } else {
        verifyRateFactorTypeUniqueness(issues);
      }
    } else {
      //local validation the fields that should be cleared
      if (!getMinMaxLookups().isEmpty()) {
        String msg = new DisplayKey("Java.ValidationError.ProductModel.Modifier.NonEmptyMixMaxLookups").localize();
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
            (ProductModelClass) getMinMaxLookups().get(0), ModifierMinMaxLookup.MODIFIER_PATTERN, msg));
      }

      if (ModifierDataType.TC_TYPEKEY.equals(getModifierDataType())) {
        verifyTypeList(issues);
      }
    }

    // common data validation
    ProductModelField[] fields = new ProductModelField[]{
        ModifierGrandfatherState.STATE,
        ModifierGrandfatherState.UW_COMPANY_CODE
    };
    // Each grandfather row must have a distinct pair of state and UW company code.
    verifyDistinctValues(getGrandfatherStates().iterator(), "GrandfatherStates", fields, issues,
        new DisplayKey("Java.ValidationError.ProductModel.Grandfathering.DuplicateRows"),
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));

    ProductModelLookupVerifier.verify(issues, this);

    // verify that the chosen lookup table contains a state dimension unless grandfathering is not used
    if (getGrandfatherStates().size() > 0 && getLookupTableStateDimension() == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          ModifierGrandfatherState.MODIFIER_PATTERN,
          new DisplayKey("Java.ValidationError.ProductModel.Modifier.MissingStateDimension").localize()
      ));
    }
  }

  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
    // An empty script is skipped; otherwise it must compile as Gosu statements over the modified
    // entity symbol and return boolean.
    if (StringUtils.isNotEmpty(getAvailabilityScript())) {
      verifyGosuStatementsAndReturnType(this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(), new DisplayKey
          ("Java.ValidationError.ProductModel.BadAvailabilityScript"), issues, TypeSystem.get(boolean.class));
    }
  }

  protected void verifyDefaultMinMaxValues(List<ProductModelVerificationIssue> issues) {
    BigDecimal min = getDefaultMinimum();
    BigDecimal max = getDefaultMaximum();
    // The interval must be non-empty: min 1.0 and max 1.0 compare to 0 and are reported, min 0.9
    // and max 1.1 pass; BigDecimal.compareTo ignores scale, so 1.0 and 1.00 count as equal, and a
    // null bound skips the check.
    if (min != null && max != null && min.compareTo(max) >= 0) {
      String message = new DisplayKey("Java.ValidationError.ProductModel.EmptyInterval")
          .localize(DEFAULT_MINIMUM.getName(), min, DEFAULT_MAXIMUM.getName(), max);
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          DEFAULT_MINIMUM, message));
    }
  }

  protected void verifyTypeList(List<ProductModelVerificationIssue> issues) {
    String typeListName = getTypeList();
    if (ModifierDataType.TC_TYPEKEY.equals(getModifierDataType())) {
      // require type list
      if (StringUtils.isEmpty(typeListName)) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
            TYPE_LIST,
            new DisplayKey("Java.ValidationError.ProductModel.MissingRequiredField").localize(TYPE_LIST.getName())));
        return;
      }

      // require valid typelist
      ITypeList typeList = MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType(typeListName);
      if (typeList == null) {
        issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
            TYPE_LIST,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidTypelist").localize(typeListName)));
      }
    } else if (!StringUtils.isEmpty(typeListName)) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          TYPE_LIST,
          new DisplayKey("Java.ValidationError.ProductModel.TypeListShouldBeEmpty").localize()));
    }
  }

  protected void verifyMinMaxLookupStateUniqueness(List<ProductModelVerificationIssue> issues) {
    // Each min/max lookup row must have a distinct STATE.
    verifyDistinctValues(getMinMaxLookups().iterator(), "MinMaxLookups", ModifierMinMaxLookup.STATE, issues,
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateStates"));
  }

  protected abstract void verifyRateFactorTypeUniqueness(List<ProductModelVerificationIssue> issues);

  @Override
  public List<? extends ModifierMinMaxLookup> getMinMaxLookups() {
    return loadArray(ModifierMinMaxLookup.MODIFIER_PATTERN);
  }

  @Override
  public String getRefCode() {
    return REF_CODE.get(this);
  }

  @Override
  public String getModifierSubtype() {
    return MODIFIER_SUBTYPE.get(this);
  }

  @Override
  public Boolean getScheduleRate() {
    return SCHEDULE_RATE.get(this);
  }

  @Override
  public Boolean getRenderRateAsMultiplier() {
    return RENDER_RATE_AS_MULTIPLIER.get(this);
  }

  @Override
  public BigDecimal getDefaultMinimum() {
    return DEFAULT_MINIMUM.get(this);
  }

  @Override
  public BigDecimal getDefaultMaximum() {
    return DEFAULT_MAXIMUM.get(this);
  }

  @Override
  public Boolean getDisplayRange() {
    return DISPLAY_RANGE.get(this);
  }

  @Override
  public Boolean getDisplayJustification() {
    return DISPLAY_JUSTIFICATION.get(this);
  }

  @Override
  public Integer getPriority() {
    return PRIORITY.get(this);
  }

  @Override
  public Boolean getDisplayEligibility() {
    return DISPLAY_ELIGIBILITY.get(this);
  }

  @Override
  public Boolean getDisplayValueFinal() {
    return DISPLAY_VALUE_FINAL.get(this);
  }

  @Override
  public ModifierDataType getModifierDataType() {
    return MODIFIER_DATA_TYPE.get(this);
  }

  @Override
  public String getTypeList() {
    return TYPE_LIST.get(this);
  }

  @Override
  public String getLookupTableName() {
    return LOOKUP_TABLE_NAME.get(this);
  }

  @Override
  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  @Override
  public void setAvailabilityScript(String script) {
    AVAILABILITY_SCRIPT.set(this, script);
  }

  @Override
  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }

  @Override
  public IEntityType getOwningEntityType() {
    // The lazy value comes from getModifiedType and is null when the subtype entity has no link to
    // a Modifiable.
    return ((IEntityType) _owningEntityType.get());
  }

  @Override
  public List<? extends ModifierGrandfatherState> getGrandfatherStates() {
    return loadArray(ModifierGrandfatherState.MODIFIER_PATTERN);
  }

  private static ProductModelInfoBuilder<ModifierPatternBaseInternal> info() {
    return new ProductModelInfoBuilder<ModifierPatternBaseInternal>(ModifierPatternBaseInternal.class, "ModifierPatternBuilderBase");
  }

  public static IType getModifiedType(PLXMLNode modifierNode) {
    // Reads the modifier subtype straight from the XML node, so the modified type can be found
    // before a pattern object exists.
    return getModifiedType(MODIFIER_SUBTYPE.getFromXMLNode(modifierNode));
  }

  public static IType getModifiedType(String modifierType) {
    // Takes the modifier entity and returns the type of its first link property assignable to
    // Modifiable, which is the entity the modifier belongs to, or null when no such link exists.
    IEntityType type = (IEntityType) TypeSystem.getByFullName("entity." + modifierType);
    for (ILinkPropertyInfo property : Iterables.filter(type.getTypeInfo().getProperties(), ILinkPropertyInfo.class)) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(Modifiable.TYPE.get(), property.getFeatureType())) {
        return property.getFeatureType();
      }
    }
    return null;
  }

  public IEntityType getModifierIntrinsicType() {
    return (IEntityType) TypeSystem.getByFullName("entity." + getModifierSubtype());
  }

  private boolean isAppropriateFor(Modifiable modifiable) {
    // Subtypes of the owning entity also qualify, since assignability rather than equality is
    // tested.
    return TypeUtil.isNominallyOrStructurallyAssignable(getOwningEntityType(), modifiable.getIntrinsicType());
  }

  @Override
  public boolean isAvailable(Modifiable modifiable, ModifierAvailabilityContext ctx) {
    // Grandfathering skips the context, script and offering checks but never the type fit or
    // activation; short-circuiting means the script does not run when the context already rejects
    // the pattern.
    return isAppropriateFor(modifiable)
        && isActivated()
        && ((ctx.isModifierAvailable(this) && isAvailableByScript(modifiable) && isAvailableByOffering(modifiable))
          || isAvailableByGrandfathering(modifiable));
  }

  @Override
  public boolean isAvailableByScript(Modifiable modifiable) {
    // A missing script means available; otherwise it is evaluated with the symbols the modifiable
    // provides.
    return StringUtils.isEmpty(getAvailabilityScript())
             || evaluateAvailabilityExpression(
                 AVAILABILITY_SCRIPT,
                 InternalMethods.asModifiableInternal(modifiable).makeModifiableAvailabilitySymbolSet()
             );
  }

  protected abstract boolean isAvailableByOffering(Modifiable modifiable);

  @Override
  public boolean isAvailableByGrandfathering(Modifiable modifiable) {
    // Both must hold: the prior revision had this modifier selected, and a grandfather row matches
    // the current state, date and company.
    return isSelectedInBasedOn(modifiable) && isInGrandfatheredState(modifiable);
  }

  private boolean isSelectedInBasedOn(Modifiable modifiable) {
    // The modifiable must be EffDated for this cast; a null based-on, as on a first revision, or
    // no modifier for this pattern gives false.
    Modifiable basedOn = (Modifiable) ((EffDated) modifiable).getBasedOnUntyped();
    if (basedOn != null) {
      Modifier modifier = basedOn.getModifier(this);
      if (modifier != null) {
        return InternalMethods.asModifierInternal(modifier).isSelected();
      }
    }

    return false;
  }

  private boolean isInGrandfatheredState(Modifiable modifiable) {
    // With no grandfather rows this returns false before the state dimension is needed.
    if (getGrandfatherStates().isEmpty()) {
      return false;
    }
    LookupTableDimension dimension = getLookupTableStateDimension();
    // The assert runs only with assertions enabled; verification already rejects patterns with
    // rows but no state dimension.
    assert (dimension != null) :
        new DisplayKey("Java.ValidationError.ProductModel.Modifier.MissingStateDimension").localize();

    Jurisdiction[] states = null;
    // The dimension may yield several states or a single one; a single value is wrapped so one
    // loop handles both.
    Object stateObject = dimension.getValuePathObject(modifiable);
    if (stateObject instanceof Jurisdiction[]) {
      states = (Jurisdiction[]) stateObject;
    } else {
      states = new Jurisdiction[] { (Jurisdiction) stateObject };
    }

    // Computed once before the loops, since every row is compared against the same date.
    Date referenceDate = getDateForGrandfathering(modifiable);
    for (ModifierGrandfatherState grandfatherState : getGrandfatherStates()) {
      for (Jurisdiction state : states) {
        // Returns true on the first row matching any state, e.g. states CA and NY match if any row
        // fits either.
        if (InternalMethods.asModifierGrandfatherStateInternal(grandfatherState)
            .matches(state, referenceDate, modifiable.getModifiablePolicyPeriod().getUWCompanyCode())) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * @param modifiable source of data used in choosing a reference date
   * @return date used to compare nested model with grandfathered state
   */
  protected abstract Date getDateForGrandfathering(Modifiable modifiable);

  public abstract LookupTableDimension getLookupTableStateDimension();

  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    // The set holds one symbol named after the modified type, as the availability script sees it.
    SymbolSet set = new SymbolSet();
    ISymbol symbol = getSymbolForModifiable(getModifierSubtype());
    if (symbol != null) {
      set.add(symbol);
      return set;
    }

    // Reached when the subtype is null or has no Modifiable link, which is why verification checks
    // the subtype before calling this.
    throw new IllegalStateException(
        "ModifierPattern \"" + getCodeIdentifier() + "\" is missing an owning entity type.");
  }

  public static ISymbol getSymbolForModifiable(String typeName) {
    // A null type name or a subtype without an owning type gives null rather than a symbol.
    if (typeName != null) {
      IType owningType = getModifiedType(typeName);
      if (owningType != null) {
        return GosuShop.createSymbol(owningType.getRelativeName(), owningType, null);
      }
    }
    return null;
  }

  public Date getReferenceDate(Modifiable modifiable) {
    // The registered reference date plugin decides the date from this pattern and the modifiable.
    IReferenceDatePlugin lookupDatePlugin = Plugins.get(IReferenceDatePlugin.class);
    return lookupDatePlugin.getModifierReferenceDate(this, modifiable);
  }
}
