/*
 * Models a single named term inside a coverage term package, exposing its value type, aggregation
 * and restriction models and a BigDecimal value, each read from a field descriptor. init registers
 * it under PACKAGE as its transient parent and, in production, locks the parent, name and value.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.PackageTerm;

import java.math.BigDecimal;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

public class PackageTermInternal extends ProductModelObjectBase implements PackageTerm {
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(PACKAGE)
            .withTransientFields(PACKAGE)
            .withLockedInProduction(true)
            .withLockedFields(PACKAGE, NAME, VALUE)
            .build());
  }

  private static ProductModelInfoBuilder<PackageTermInternal> info() {
    return new ProductModelInfoBuilder<>(PackageTermInternal.class, "PackageTermBuilder");
  }

  @Override
  public String getDisplayName() {
    // The display name is the raw name, with no localization applied here.
    return getName();
  }

  @Override
  public CovTermPack getPackage() {
    return PACKAGE.get(this);
  }

  @Override
  public CovTermModelVal getValueType() {
    // PackageCovTermPatternInternal.getValueType scans these values to decide whether the whole
    // package term is money-valued.
    return VALUE_TYPE.get(this);
  }

  @Override
  public CovTermModelAgg getAggregationModel() {
    return AGGREGATION_MODEL.get(this);
  }

  @Override
  public CovTermModelRest getRestrictionModel() {
    return RESTRICTION_MODEL.get(this);
  }

  @Override
  public String getName() {
    return NAME.get(this);
  }

  @Override
  public BigDecimal getValue() {
    return VALUE.get(this);
  }
}
