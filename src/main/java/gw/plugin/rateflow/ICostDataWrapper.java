/*
 * Accessor contract over one cost's basis, base rate, adjusted rate and term amount as BigDecimal
 * values, plus a setter for the rounding scale and mode.
 */
package gw.plugin.rateflow;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.math.RoundingMode;

@PublishInGosu
public interface ICostDataWrapper {
  BigDecimal getBasis();
  void setBasis(BigDecimal basis);
  BigDecimal getBaseRate();
  void setBaseRate(BigDecimal baseRate);
  BigDecimal getAdjustedRate();
  void setAdjustedRate(BigDecimal adjustedRate);
  BigDecimal getTermAmount();
  void setTermAmount(BigDecimal amount);
  void setRounding(Integer scale, RoundingMode roundingMode);
}
