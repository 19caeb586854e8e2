package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.CovTermDefault;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

import typekey.Currency;

/**
 * Represents a class corresponding to the CovTermDefault entity
 * This is implemented for directly typed or packed coverage term patterns to set the default
 * value for a coverage term. This class is optional.
 */
public class CovTermDefaultInternal extends ProductModelObjectBase implements CovTermDefault {

  public static void init() {
    // The record is locked in production, and its pattern and currency fields are listed as
    // locked. This makes the default, once deployed, bound to a fixed pattern and currency.
    ProductModelClassRegistry.instance().add(
        info().withParentField(COVTERM_PATTERN).withTransientFields(COVTERM_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(COVTERM_PATTERN, CURRENCY)
            .build());
  }

  /**
   * @return the defaultValue value
   */
  public String getDefaultValue() {
    return DEFAULT_VALUE.get(this);
  }

  /**
   * @return the currency value
   */
  public Currency getCurrency() {
    return CURRENCY.get(this);
  }

  @SuppressWarnings({"MethodOverridesStaticMethodOfSuperclass"})
  private static ProductModelInfoBuilder<CovTermDefaultInternal> info() {
    return new ProductModelInfoBuilder<CovTermDefaultInternal>(CovTermDefaultInternal.class, "CovTermDefaultBuilder");
  }

  /**
   * No checks are added here. The string default is not compared against any limits by this class.
   */
  @Override
  public void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
  }
}
