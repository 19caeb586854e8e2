/*
 * Concrete rate factor pattern whose parent is a modifier pattern and whose lookup rows are
 * RateFactorLookup entities in the table named by LOOKUP_TABLE_NAME. The static init registers it
 * locked in production, with MODIFIER_PATTERN and RATE_FACTOR_TYPE also locked, and binds the
 * lookup type to that named table. Loading and initialising lookups use inherited helpers keyed on
 * the RATEFACTORPATTERNCODE column, while getLookupParents tells them which lookup columns refer
 * to which product model parents.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.RateFactorLookup;

import gw.api.productmodel.RateFactorPattern;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RateFactorPatternInternal extends RateFactorPatternBaseInternal
    implements RateFactorPattern {
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withLookupType(RateFactorLookup.TYPE, "RateFactorLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
            .withParentField(MODIFIER_PATTERN)
            .withTransientFields(MODIFIER_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(MODIFIER_PATTERN, RATE_FACTOR_TYPE)
            .build());
  }

  /**
   * Fetches from the product model by public ID, typed as RateFactorPattern. It hides the base
   * class's static method of the same name, which goes through RateFactorPatternBaseLookup
   * instead.
   */
  public static RateFactorPattern getByPublicID(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, RateFactorPattern.class);
  }

  /**
   * Filters rows of the lookup entity type by the pattern code column, within the given bundle.
   */
  public List<? extends RateFactorLookup> getLookups(Bundle bundle) {
    return getLookupsHelper(bundle, getLookupType(), RateFactorLookup.RATEFACTORPATTERNCODE_PROP.get());
  }

  public void initializeLookupTableInfo(Date effDate, Bundle bundle) {
    initializeLookupTableInfoHelper(effDate, bundle, getLookupType(), RateFactorLookup.RATEFACTORPATTERNCODE_PROP.get());
  }

  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    final List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList =
        new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();

    // Two parents are listed. The pattern code column refers to this pattern, and the policy line
    // pattern code column refers to the modifier pattern's parent, so each lookup row is tied to
    // both.
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(RateFactorLookup.RATEFACTORPATTERNCODE_PROP.get(), this));
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(RateFactorLookup.POLICYLINEPATTERNCODE_PROP.get(),
        InternalMethods.asModifierPatternBaseInternal(getModifierPattern()).getParent()));

    return parentList;
  }

  private static ProductModelInfoBuilder<RateFactorPatternInternal> info() {
    return new ProductModelInfoBuilder<RateFactorPatternInternal>(RateFactorPatternInternal.class, "RateFactorPatternBuilder");
  }
}
