package gw.api.rating.dtobased;

import entity.PolicyLine;

import java.math.BigDecimal;

/**
 * The DTO rating extensions used when no product configures its own: no product-specific modifier,
 * so every line's factor is one.
 */
public class DefaultDTORatingExtensions implements DTORatingExtensions {

  @Override
  public BigDecimal getProductModifierFactor(PolicyLine pl) {
    return BigDecimal.ONE;
  }
}
