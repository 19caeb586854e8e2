package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CovTermLimits;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.math.BigDecimal;
import java.util.List;

import typekey.Currency;

/**
 * Represents a class corresponding to the CovTermLimits entity
 * This is implemented for directly typed or packed coverage term patterns only.
 */
public class CovTermLimitsInternal extends ProductModelObjectBase implements CovTermLimits {

  public static void init() {
    // Locked in production, with the pattern and currency fields locked, so deployed limits stay
    // tied to one pattern and currency.
    ProductModelClassRegistry.instance().add(
        info().withParentField(COVTERM_PATTERN).withTransientFields(COVTERM_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(COVTERM_PATTERN, CURRENCY)
            .build());
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // The min/max check runs before the default check, so an empty interval is reported once
    // rather than again as default errors.
    verifyMinMaxValues(issues);
    verifyDefaultValue(issues);
  }

  /**
   * Verifies that the minimum and maximum limit values make an interval.
   *
   * @param issues is a mutable list to which issues should be added.
   */
  protected void verifyMinMaxValues(List<ProductModelVerificationIssue> issues) {
    final BigDecimal min = getMinVal();
    final BigDecimal max = getMaxVal();
    // Equal bounds also count as empty, so min 100 and max 100 is an error. The issue is attached
    // to MIN_VAL, and a missing bound skips the check.
    if (min != null && max != null && min.compareTo(max) >= 0) {
      final String message = new DisplayKey("Java.ValidationError.ProductModel.EmptyInterval").localize(
          MIN_VAL.getName(), min, MAX_VAL.getName(), max);
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, MIN_VAL, message));
    }
  }

  /**
   * Verifies that the default limit value is within given min, max limits.
   *
   * @param issues is a mutable list to which issues should be added.
   */
  protected void verifyDefaultValue(List<ProductModelVerificationIssue> issues) {
    // Without a default there is nothing to compare against the bounds.
    if (getDefaultValue() == null) {
      return;
    }
    final BigDecimal value = getDefaultValue();
    final BigDecimal min = getMinVal();
    final BigDecimal max = getMaxVal();
    if (min != null && max != null && min.compareTo(max) >= 0) {
      // the empty interval is already reported by verifyMinMaxValues
      return;
    }
    // The bounds are inclusive. With min 100 and max 500, defaults of 100 and 500 pass, 50 fails
    // the minimum and 600 fails the maximum. Each missing bound skips only its own check.
    if (value != null && min != null && value.compareTo(min) < 0) {
      final String message = new DisplayKey("Java.Validation.Number.MinimumNumber").localize(DEFAULT_VALUE.getName(), min);
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE, message));
    }
    if (value != null && max != null && value.compareTo(max) > 0) {
      final String message = new DisplayKey("Java.Validation.Number.MaximumNumber").localize(DEFAULT_VALUE.getName(), max);
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE, message));
    }
  }

  /**
   * @return an instance of PolicyLinePattern corresponding to the policy line of this coverage term pattern.
   */
  public PolicyLinePattern getPolicyLinePattern() {
    // This assumes the parent coverage term pattern has been set.
    return getCovTermPattern().getPolicyLinePattern();
  }

  /**
   * @return the minVal value
   */
  public BigDecimal getMinVal() {
    return MIN_VAL.get(this);
  }

  /**
   * @return the maxVal value
   */
  public BigDecimal getMaxVal() {
    return MAX_VAL.get(this);
  }

  /**
   * @return the defaultValue value
   */
  public BigDecimal getDefaultValue() {
    return DEFAULT_VALUE.get(this);
  }

  /**
   * @return the currency value
   */
  public Currency getCurrency() {
    return CURRENCY.get(this);
  }

  /**
   * @return the parent coverage term pattern.
   */
  public CovTermPattern getCovTermPattern() {
    return COVTERM_PATTERN.get(this);
  }

  @SuppressWarnings({"MethodOverridesStaticMethodOfSuperclass"})
  private static ProductModelInfoBuilder<CovTermLimitsInternal> info() {
    return new ProductModelInfoBuilder<CovTermLimitsInternal>(CovTermLimitsInternal.class, "CovTermLimitsBuilder");
  }
}
