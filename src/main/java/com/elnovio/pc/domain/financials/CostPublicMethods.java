package com.elnovio.pc.domain.financials;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.Cost;
import entity.PolicyFXRate;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.domain.financials.CostKey;
import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Interface to the Cost entity.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CostPublicMethods
{
  /**
   * Gets if this cost is prorated or not.
   * @return true if this cost is prorated
   */
  boolean isProrated();

  /**
   * Gets the proration factor for this cost.
   * @return the proration factor for this cost
   */
  double getProration();

  /**
   * Gets the effective date of this cost.
   * @return the effective date of this cost
   */
  Date getEffDate();

  /**
   * Sets the effective date of this cost.
   * @param newDate the effective date of this cost
   */
  void setEffDate(Date newDate);

  /**
   * Gets the expiration/offset date of this cost.
   * @return the expiration date of this cost
   */
  Date getExpDate();

  /**
   * Sets the expiration/offset date of this cost.
   * @param newDate the expiration date of this cost
   */
  void setExpDate(Date newDate);

  /**
   * The rounding mode is passed in by the caller, not chosen by the cost.
   */
  void updateAmount(RoundingMode roundingMode);

  boolean isCostEqual(Cost cost);

  CostKey getCostKey();

  /**
   * Dates are passed as a set, so each date is given at most once.
   */
  List<Transaction> onset(PolicyPeriod period, Set<Date> dates, RoundingMode roundingMode);

  List<Transaction> offset(PolicyPeriod period, Set<Date> dates, RoundingMode roundingMode);

  /**
   * The rounding mode given here applies to the returned amount.
   */
  MonetaryAmount getAmountAt(Date when, RoundingMode amountRoundingMode);

  MonetaryAmount getAmountBetween(Date begin, Date end, RoundingMode amountRoungingMode);

  boolean mergeIfCostEqual(Cost otherCost);

  boolean merge(Cost with);

  void removeFromTerm();

  String debugString();

  void copyStandardColumnsToActualColumns();

  Cost cloneCost();

  /**
   * Declared here to override the generated accessor for PolicyFXRate.
   */
  @OverridesAccessor()
  void setPolicyFXRate(PolicyFXRate policyFXRate);
}
