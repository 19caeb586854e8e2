/*
 * Defines the product-model pattern for a modifier that belongs to a policy line pattern and reads
 * its data through static field accessors such as NAME, SPLIT_ON_ANNIVERSARY and
 * RATE_FACTOR_PATTERNS. init() registers its metadata, lookup type and offering selection class
 * with the shared registry. The availability and grandfathering hooks overridden here resolve the
 * owning PolicyLine from a Modifiable. Lookup rows are tied to a pattern through two code columns:
 * the modifier pattern code and the policy line pattern code. getLookupParents supplies those
 * column-to-object pairs, and the lookup helpers filter on the modifier code column.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AvailabilityLookup;
import entity.Modifiable;
import entity.ModifierLookup;
import entity.PolicyLine;
import entity.RateFactorLookup;

import gw.api.productmodel.LineModifierSelection;
import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.RateFactorPattern;
import gw.api.productmodel.RateFactorPatternBase;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;
import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import typekey.ReferenceDateByType;

@PublishInGosu
public class ModifierPatternInternal extends ModifierPatternBaseInternal implements ModifierPattern {

  /**
   * The display key path extends the parent policy line pattern's path, which is found by
   * resolving the parent XML node through parentAccessor. For a parent path P and modifier code X,
   * the result is "P.Modifier_X".
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode modifier, DisplayKeyParentAccessor parentAccessor) {
      return PolicyLinePattern.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(modifier), parentAccessor)
          + ".Modifier_" + CODE_IDENTIFIER.getFromXMLNode(modifier);
    }
  };

  public static void init() {
    // Lookups come from the named lookup table, and offering selections are LineModifierSelection
    // keyed by PUBLIC_ID. The policy line pattern is both the parent field and a transient field.
    // In production, the pattern and the listed fields are locked.
    ProductModelClassRegistry.instance().add(info()
            .withLookupType(ModifierLookup.TYPE, "ModifierLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(LineModifierSelection.class, PUBLIC_ID)
            .withParentField(POLICY_LINEPATTERN)
            .withTransientFields(POLICY_LINEPATTERN)
            .withLockedInProduction(true)
            .withLockedFields(TYPE_LIST, MODIFIER_SUBTYPE, MODIFIER_DATA_TYPE, SPLIT_ON_ANNIVERSARY, POLICY_LINEPATTERN, SCHEDULE_RATE)
            .build());
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // This runs after the superclass defaults so that split-on-anniversary starts as false rather
    // than unset.
    SPLIT_ON_ANNIVERSARY.set(this, false);
  }

  private static ProductModelInfoBuilder<ModifierPatternInternal> info() {
    return new ProductModelInfoBuilder<>(ModifierPatternInternal.class, "ModifierPatternBuilder");
  }

  /**
   * @gw.internal
   */
  public void initialiseDenormField(RateFactorLookup rateFactorLookup) {
    // This copies the public ID of the owning policy line pattern into the rate factor lookup's
    // policy line pattern code column, so the policy line pattern must already be set.
    rateFactorLookup.setFieldValue(RateFactorLookup.POLICYLINEPATTERNCODE_PROP.get(), getPolicyLinePattern().getPublicID());
  }

  /**
   * @gw.internal
   */
  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return POLICY_LINEPATTERN.get(this);
  }

  /**
   * @gw.internal
   */
  @Override
  public List<? extends RateFactorPatternBase> getRateFactorPatterns() {
    return RATE_FACTOR_PATTERNS.get(this);
  }

  /**
   * @gw.internal
   */
  @Override
  protected ProductModelField getRateFactorPatternsField() {
    return RATE_FACTOR_PATTERNS;
  }

  @Override
  protected void verifyRateFactorTypeUniqueness(List<ProductModelVerificationIssue> issues) {
    // A verification issue with this display key is added when two or more rate factor patterns
    // share the same RATE_FACTOR_TYPE.
    verifyDistinctValues(this, RATE_FACTOR_PATTERNS, RateFactorPattern.RATE_FACTOR_TYPE, issues,
            new DisplayKey("Java.ValidationError.ProductModel.DuplicateRateFactorTypes"));
  }

  /**
   * @gw.internal
   */
  @Override
  protected boolean isAvailableByOffering(Modifiable modifiable) {
    PolicyLine policyLine = modifiable.getModifiableLine();
    Offering offering = policyLine.getBranch().getOffering();
    // With an offering, the modifier is unavailable only when the offering has a selection for
    // this line's pattern and that selection does not enable this modifier's public ID. A missing
    // line selection counts as available.
    if (offering != null) {
      PolicyLineSelection policyLineSelection = offering.getPolicyLineSelectionByPolicyLinePublicId(policyLine.getPattern().getPublicID());
      return policyLineSelection == null || policyLineSelection.isModifierEnabled(getPublicID());
    } else { //no offering specified, treat as available
      return true;
    }
  }

  /**
   * @gw.internal
   */
  @Override
  protected Date getDateForGrandfathering(Modifiable modifiable) {
    // The grandfathering date is the line's reference date for the current job, taken for the
    // modifiable's own state.
    return modifiable.getModifiableLine().getReferenceDateForCurrentJob(modifiable.getModifiableState());
  }

  /**
   * @gw.internal
   */
  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Each pair names a lookup column and the object whose code fills it. Modifier pattern code
    // maps to this pattern, and policy line pattern code maps to the parent line pattern, which is
    // cast to ProductModelObjectBase.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ModifierLookup.MODIFIERPATTERNCODE_PROP.get(), this));
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ModifierLookup.POLICYLINEPATTERNCODE_PROP.get(), (ProductModelObjectBase) this.getPolicyLinePattern()));
    return parentList;
  }

  /**
   * @gw.internal
   */
  @Override
  public List<ModifierLookup> getLookups(Bundle bundle) {
    // Only lookups whose modifier pattern code column matches this pattern are returned.
    return  getLookupsHelper(bundle, getLookupType(), ModifierLookup.MODIFIERPATTERNCODE_PROP.get());
  }

  /**
   * @gw.internal
   */
  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), ModifierLookup.MODIFIERPATTERNCODE_PROP.get());
  }

  @Override
  @SuppressWarnings({"ConstantConditions"})
  public LookupTableDimension getLookupTableStateDimension() {
    // This scans the dimensions of the existing availability lookup table that carries this
    // pattern's table name. It returns the first dimension whose field equals the STATE property
    // name, or null when no dimension matches.
    LookupTable<AvailabilityLookup> lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getExistingLookupTable(getLookupTableName());
    for (LookupTableDimension dimension : lookupTable.getDimensions()) {
      if (dimension.getField().equals(((ITypekeyPropertyInfo) ModifierLookup.STATE_PROP.get()).getName())) {
        return dimension;
      }
    }
    return null;
  }
  /**
   * @gw.internal
   */
  @Override
  public String getName() {
    return NAME.get(this);
  }

  /**
   * @gw.internal
   */
  @Override
  public String getDescription() {
    return DESCRIPTION.get(this);
  }

  /**
   * @gw.internal
   */
  @Override
  public ReferenceDateByType getReferenceDateByType() {
    ReferenceDateByType referenceDateByType = REF_DATE_BY_TYPE.get(this);
    // An unset reference-date type falls back to policy term, so callers never receive null here.
    return referenceDateByType == null ? ReferenceDateByType.TC_POLICYTERM : referenceDateByType;
  }

  /**
   * @gw.internal
   */
  @Override
  public Boolean getSplitOnAnniversary() {
    // The value is boxed and reads false on a pattern whose defaults were set through
    // initDefaultValues.
    return SPLIT_ON_ANNIVERSARY.get(this);
  }
}
