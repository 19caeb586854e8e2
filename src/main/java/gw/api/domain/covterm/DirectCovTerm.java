/*
 * Direct cov terms hold a BigDecimal value together with exported aggregation, restriction and
 * value-type models. They narrow getPattern to return a direct pattern.
 */
package gw.api.domain.covterm;

import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.Offering;
import gw.lang.Exportable;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

/**
 * Generic interface to direct terms, whose value is a BigDecimal.
 */
@PublishInGosu
public interface DirectCovTerm extends CovTerm {

  public BigDecimal getValue();
  public void setValue(BigDecimal value);

  @Exportable
  public CovTermModelAgg getAggregationModel();
  @Exportable
  public CovTermModelRest getRestrictionModel();
  @Exportable
  public CovTermModelVal getValueType();

  /**
   * The two bound checks take the pattern and offering as arguments instead of reading them from
   * the term.
   */
  public boolean isValueBelowMinimum(DirectCovTermPattern pattern, BigDecimal newValue, Offering prod);

  public boolean isValueAboveMaximum(DirectCovTermPattern pattern, BigDecimal newValue, Offering prod);

  /**
   * Returns a String instead of a boolean, and takes only the new value.
   */
  public String validateValueInRange(BigDecimal newValue);

  @Override
  public DirectCovTermPattern getPattern();
}
