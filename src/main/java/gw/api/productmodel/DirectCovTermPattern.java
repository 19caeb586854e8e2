package gw.api.productmodel;

import java.math.BigDecimal;
import java.util.Map;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;
import typekey.Currency;

/**
 * Represents a pattern for a "directly-modeled" coverage term, i.e. one for which {@link CovTermPattern#getModelType()}
 * returns the direct model type.
 */
public interface DirectCovTermPattern extends CovTermPattern {

  /**
   * Bounds vary by offering. The overloads below also vary them by currency.
   */
  public BigDecimal getMinVal(Offering offering);

  public BigDecimal getMaxVal(Offering offering);

  public BigDecimal getMinVal(Offering offering, Currency currencyTypekey);

  public BigDecimal getMaxVal(Offering offering, Currency currencyTypekey);

  public CovTermModelVal getValueType();

  public CovTermModelAgg getAggregationModel();

  public CovTermModelRest getRestrictionModel();

  /**
   * Limits as an array; overrides map pattern fields onto limit fields.
   */
  public CovTermLimits[] getLimits();

  /**
   * Key is the pattern field being overridden; value is the CovTermLimits field that supplies the
   * BigDecimal instead.
   */
  public Map<ProductModelField, ProductModelField<BigDecimal, CovTermLimits>> getOverriddenFields();

}
