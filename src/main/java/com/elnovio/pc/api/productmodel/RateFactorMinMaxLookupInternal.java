/*
 * Holds one jurisdiction-specific minimum and maximum pair for a rate factor pattern and is linked
 * to that pattern through RATE_FACTOR_PATTERN. The static init registers the class with that
 * pattern as its transient parent field, unlocked in production. Verification adds one check to
 * the inherited field checks: when both bounds are given, the minimum must be strictly below the
 * maximum.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.RateFactorMinMaxLookup;
import gw.api.productmodel.RateFactorPatternBase;

import java.math.BigDecimal;
import java.util.List;

import typekey.Jurisdiction;

public class RateFactorMinMaxLookupInternal extends JurisdictionProductModelObjectBase implements
    RateFactorMinMaxLookup {
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(RATE_FACTOR_PATTERN)
            .withTransientFields(RATE_FACTOR_PATTERN)
            .withLockedInProduction(false)
            .build());
  }

  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    verifyMinMaxValues(issues);
  }

  /**
   * Rejects an empty interval. Min 5 with max 5 fails because compareTo returns 0, and min 10 with
   * max 5 fails too. BigDecimal compareTo ignores scale, so 5.0 against 5.00 also fails. If either
   * bound is null the check is skipped. The error is attached to MINIMUM.
   */
  protected void verifyMinMaxValues(List<ProductModelVerificationIssue> issues) {
    BigDecimal min = getMinimum();
    BigDecimal max = getMaximum();

    if (min != null && max != null && min.compareTo(max) >= 0) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this,
          MINIMUM, new DisplayKey("Java.ValidationError.ProductModel.EmptyInterval")
          .localize(MINIMUM.getName(), min, MAXIMUM.getName(), max)
      ));
    }
  }

  public BigDecimal getMinimum() {
    return MINIMUM.get(this);
  }

  public BigDecimal getMaximum() {
    return MAXIMUM.get(this);
  }

  /**
   * STATE is the field RateFactorPatternBaseInternal checks for duplicates across all min/max
   * lookups of one pattern.
   */
  public Jurisdiction getState() {
    return STATE.get(this);
  }

  /**
   * Resolved with loadFK, unlike the other getters, which read their field directly.
   */
  public RateFactorPatternBase getRateFactorPattern() {
    return loadFK(RATE_FACTOR_PATTERN);
  }

  public static ProductModelFieldBuilders<RateFactorMinMaxLookup> builder() {
    return new ProductModelFieldBuilders<RateFactorMinMaxLookup>(RateFactorMinMaxLookup.class);
  }

  private static ProductModelInfoBuilder<RateFactorMinMaxLookupInternal> info() {
    return new ProductModelInfoBuilder<RateFactorMinMaxLookupInternal>(
        RateFactorMinMaxLookupInternal.class, "RateFactorMinMaxLookupBuilder");
  }
}
