/*
 * Modifier pattern that belongs to a product. `init` registers its metadata with
 * ProductModelClassRegistry: its lookup type and table, the offering selection class keyed by
 * public ID, its transient product parent, and the fields locked in production. At runtime it is
 * available only when the policy period's offering enables it, its lookup rows are keyed by both
 * the modifier code and the owning product's code, and verification requires its product rate
 * factor patterns to have distinct types. Its field accessors read the ProductModelField constants
 * it inherits.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AvailabilityLookup;
import entity.Modifiable;
import entity.PolicyPeriod;
import entity.ProductModifierLookup;
import entity.ProductRateFactorLookup;

import gw.api.productmodel.Offering;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModifierPattern;
import gw.api.productmodel.ProductModifierSelection;
import gw.api.productmodel.ProductRateFactorPattern;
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

@PublishInGosu
public class ProductModifierPatternInternal extends ModifierPatternBaseInternal implements ProductModifierPattern {

  /**
   * Builds the display key path under the parent product's path. If the product path is P and the
   * code identifier is X, the result is P.Modifier_X.
   */
  public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode modifier, DisplayKeyParentAccessor parentAccessor) {
      return Product.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(modifier), parentAccessor) + ".Modifier_" + CODE_IDENTIFIER.getFromXMLNode(modifier);
    }
  };

  public static void init() {
    // Lookups use ProductModifierLookup rows from the table named by LOOKUP_TABLE_NAME, and
    // offering selections reference this pattern by PUBLIC_ID. PRODUCT is both the parent and a
    // transient field, and the listed fields cannot change in production.
    ProductModelClassRegistry.instance().add(info().withLookupType(ProductModifierLookup.TYPE, "ProductModifierLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withOfferingSelectionClass(ProductModifierSelection.class, PUBLIC_ID)
        .withParentField(PRODUCT).withTransientFields(PRODUCT).withLockedInProduction(true)
        .withLockedFields(TYPE_LIST, MODIFIER_SUBTYPE, MODIFIER_DATA_TYPE, PRODUCT, SCHEDULE_RATE)
        .build());
  }

  private static ProductModelInfoBuilder<ProductModifierPatternInternal> info() {
    return new ProductModelInfoBuilder<ProductModifierPatternInternal>(ProductModifierPatternInternal.class, "ProductModifierPatternBuilder");
  }

  public void initialiseDenormField(ProductRateFactorLookup rateFactorLookup) {
    // Copies the owning product's public ID into the rate factor lookup's product code column.
    rateFactorLookup.setFieldValue(ProductRateFactorLookup.PRODUCTCODE_PROP.get(), getProduct().getPublicID());
  }

  @Override
  protected boolean isAvailableByOffering(Modifiable modifiable) {
    Offering offering = modifiable.getModifiablePolicyPeriod().getOffering();
    // With no offering on the period the modifier counts as available; otherwise the offering
    // decides by this pattern's public ID.
    return (offering == null || offering.isProductModifierEnabledByPublicId(getPublicID()));
  }

  @Override
  protected Date getDateForGrandfathering(Modifiable modifiable) {
    PolicyPeriod policyPeriod = modifiable.getModifiablePolicyPeriod();
    // Grandfathering uses the reference date of the current job, taken for the period's base
    // state.
    return policyPeriod.getReferenceDateForCurrentJob(policyPeriod.getBaseState());
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Two parent columns are returned: the modifier pattern code paired with this pattern, then
    // the product code paired with the owning product.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ProductModifierLookup.MODIFIERPATTERNCODE_PROP.get(), this));
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ProductModifierLookup.PRODUCTCODE_PROP.get(), InternalMethods.asProductInternal(getProduct())));
    return parentList;
  }

  @Override
  public Product getProduct() {
    return PRODUCT.get(this);
  }

  @Override
  public List<? extends RateFactorPatternBase> getProductRateFactorPatterns() {
    return PRODUCT_RATE_FACTOR_PATTERNS.get(this);
  }

  @Override
  public List<? extends RateFactorPatternBase> getRateFactorPatterns() {
    // Product modifiers have only product rate factor patterns, so the general accessor returns
    // the same list.
    return getProductRateFactorPatterns();
  }

  @Override
  protected ProductModelField getRateFactorPatternsField() {
    return ProductModifierPatternInternal.PRODUCT_RATE_FACTOR_PATTERNS;
  }

  @Override
  protected void verifyRateFactorTypeUniqueness(List<ProductModelVerificationIssue> issues)
  {
    // Adds an issue with the duplicate rate factor types message when two of this pattern's
    // product rate factor patterns share a RATE_FACTOR_TYPE.
    verifyDistinctValues( this, PRODUCT_RATE_FACTOR_PATTERNS, ProductRateFactorPattern.RATE_FACTOR_TYPE, issues , new DisplayKey( "Java.ValidationError.ProductModel.DuplicateRateFactorTypes" ) );
  }

  @Override
  public List<ProductModifierLookup> getLookups(Bundle bundle) {
    // Lookup rows are matched on the modifier pattern code column.
    return getLookupsHelper(bundle, getLookupType(), ProductModifierLookup.MODIFIERPATTERNCODE_PROP.get());
  }

  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), ProductModifierLookup.MODIFIERPATTERNCODE_PROP.get());
  }

  @Override
  public LookupTableDimension getLookupTableStateDimension() {
    LookupTable<AvailabilityLookup> lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getExistingLookupTable(getLookupTableName());
    for (LookupTableDimension dimension : lookupTable.getDimensions()) {
      // Returns the dimension whose field name equals the name of the lookup's state property, or
      // null when the table has no such dimension.
      if (dimension.getField().equals(((ITypekeyPropertyInfo) ProductModifierLookup.STATE_PROP.get()).getName())) {
        return dimension;
      }
    }
    return null;
  }

  @Override
  public String getName() {
    return NAME.get(this);
  }

  @Override
  public String getDescription() {
    return DESCRIPTION.get(this);
  }

}
