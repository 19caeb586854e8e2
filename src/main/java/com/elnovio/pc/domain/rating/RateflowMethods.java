/*
 * Gosu-published accessors for the quote rounding level and rounding mode.
 */
package com.elnovio.pc.domain.rating;

import gw.lang.PublishInGosu;

import java.math.RoundingMode;

@PublishInGosu
public interface RateflowMethods {
  public Integer getQuoteRoundingLevel();
  public RoundingMode getQuoteRoundingMode();
}
