/*
 * Declares the numeric minimum, maximum and default value for a direct cov term pattern, with an
 * optional currency, as product model fields. It has no methods; everything it holds is in the
 * static fields built with ProductModelFieldBuilders.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.math.BigDecimal;

import typekey.Currency;

public interface CovTermLimits extends ProductModelClass, BelongsToPolicyLinePattern {

  ProductModelField<DirectCovTermPattern, CovTermLimits> COVTERM_PATTERN = new ProductModelFieldBuilders<CovTermLimits>(CovTermLimits.class).requiredField("CovTermPattern", DirectCovTermPattern.class);
  /**
   * MinVal is built with priority -1, while MaxVal, DefaultValue and Currency are built with
   * priority 0.
   */
  ProductModelField<BigDecimal, CovTermLimits> MIN_VAL = new ProductModelFieldBuilders<CovTermLimits>(CovTermLimits.class).fieldBuilder("MinVal", BigDecimal.class).withPriority(-1).build();
  ProductModelField<BigDecimal, CovTermLimits> MAX_VAL = new ProductModelFieldBuilders<CovTermLimits>(CovTermLimits.class).fieldBuilder("MaxVal", BigDecimal.class).withPriority(0).build();
  ProductModelField<BigDecimal, CovTermLimits> DEFAULT_VALUE = new ProductModelFieldBuilders<CovTermLimits>(CovTermLimits.class).fieldBuilder("DefaultValue", BigDecimal.class).withPriority(0).build();
  ProductModelField<Currency, CovTermLimits> CURRENCY =
      new ProductModelFieldBuilders<CovTermLimits>(CovTermLimits.class).fieldBuilder("Currency", Currency.class).withPriority(0).build();

}
