/*
 * Registers the product rate factor pattern class with the product model class registry and links
 * each pattern to its rate factor lookup rows. The lookup methods pass this pattern's lookup type
 * and the lookup's rate factor pattern code column to helpers in the base class, so rows are found
 * and initialized by pattern code. getLookupParents pairs each lookup key column with the object
 * that supplies its value: this pattern for the pattern code, and the modifier pattern's parent
 * for the product code.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.ProductRateFactorLookup;
import entity.RateFactorLookup;

import gw.api.productmodel.ProductRateFactorPattern;
import gw.api.productmodel.ProductRateFactorPatternLookup;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class ProductRateFactorPatternInternal extends RateFactorPatternBaseInternal
  implements ProductRateFactorPattern
{

  public static void init()
  {
    // The modifier pattern is the parent field, is transient, and is locked along with the rate
    // factor type; lookup rows come from the table named in LOOKUP_TABLE_NAME.
    ProductModelClassRegistry.instance().add(info()
        .withLookupType(ProductRateFactorLookup.TYPE, "ProductRateFactorLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
        .withParentField(MODIFIER_PATTERN)
        .withTransientFields(MODIFIER_PATTERN)
        .withLockedInProduction(true)
        .withLockedFields(MODIFIER_PATTERN, RATE_FACTOR_TYPE)
        .build());
  }

  public static ProductRateFactorPattern getByPublicID(String publicId)
  {
    return ProductRateFactorPatternLookup.getByPublicID( publicId );
  }

  @Override
  public List<? extends RateFactorLookup> getLookups(Bundle bundle)
  {
    // The lookup type comes from getLookupType(), and rows are matched on the rate factor pattern
    // code column.
    return getLookupsHelper( bundle, getLookupType(), ProductRateFactorLookup.RATEFACTORPATTERNCODE_PROP.get() );
  }

  @Override
  public void initializeLookupTableInfo(Date startOn, Bundle bundle)
  {
    // Seeds lookup table info from startOn, using the same type and code column as getLookups so
    // the two stay consistent.
    initializeLookupTableInfoHelper( startOn, bundle, getLookupType(), ProductRateFactorLookup.RATEFACTORPATTERNCODE_PROP.get() );
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents()
  {
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ProductRateFactorLookup.RATEFACTORPATTERNCODE_PROP.get(), this));
    // The product code column is filled from the modifier pattern's parent, so this needs a
    // modifier pattern to be set.
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ProductRateFactorLookup.PRODUCTCODE_PROP
        .get(), InternalMethods.asModifierPatternBaseInternal(getModifierPattern()).getParent()));
    return parentList;
  }

  private static ProductModelInfoBuilder<ProductRateFactorPatternInternal> info()
  {
    return new ProductModelInfoBuilder<ProductRateFactorPatternInternal>(ProductRateFactorPatternInternal.class, "ProductRateFactorPatternBuilder");
  }

}
