/*
 * Option cov terms select one option of their own self-bounded type T, so getOptionValue,
 * setOptionValue and getPattern stay tied to the concrete term type. getValue also returns a
 * BigDecimal next to the option.
 */
package gw.api.domain.covterm;

import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.OptionCovTermPattern;
import gw.lang.Exportable;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;

@PublishInGosu
public interface OptionCovTerm<T extends OptionCovTerm<T>> extends CovTerm {

  public CovTermOpt<T> getOptionValue();
  public void setOptionValue(CovTermOpt<T> value);

  @Exportable
  public CovTermModelAgg getAggregationModel();

  @Exportable
  public CovTermModelRest getRestrictionModel();

  @Exportable
  public BigDecimal getValue();

  // Narrowed return type
  @Override
  public OptionCovTermPattern<T> getPattern();
}
