package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.RateFactorMinMaxLookupInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.math.BigDecimal;

import typekey.Jurisdiction;

/**
 * An extension of the {@code ProductModelClass} interface that provides information about
 * a rate factor minimum and maximum lookup.
 *
 */
public interface RateFactorMinMaxLookup extends ProductModelClass {
  /**
   * The link is stored under the name "RateFactorPatternCode", while the constant and getter say
   * RateFactorPattern. It points at RateFactorPatternBase, not at RateFactorPattern.
   */
  public static final ProductModelLinkField<RateFactorPatternBase, RateFactorMinMaxLookup> RATE_FACTOR_PATTERN
      = RateFactorMinMaxLookupInternal.builder().link("RateFactorPatternCode", RateFactorPatternBase.class);

  /**
   * Required here, whereas the pattern's DefaultMinimum and DefaultMaximum are optional.
   */
  public static final ProductModelField<BigDecimal, RateFactorMinMaxLookup> MINIMUM
      = RateFactorMinMaxLookupInternal.builder().requiredField("Minimum", BigDecimal.class);

  /**
   * Required, and paired with MINIMUM for the same jurisdiction.
   */
  public static final ProductModelField<BigDecimal, RateFactorMinMaxLookup> MAXIMUM
      = RateFactorMinMaxLookupInternal.builder().requiredField("Maximum", BigDecimal.class);

  /**
   * Required. Each lookup gives the minimum and maximum for one jurisdiction.
   */
  public static final ProductModelField<Jurisdiction, RateFactorMinMaxLookup> STATE
      = RateFactorMinMaxLookupInternal.builder().requiredField("State", Jurisdiction.class);

  /**
   * Returns the value of the "Minimum" field.
   * @return the minimum allowed value of this rate factor pattern
   */
  public abstract BigDecimal getMinimum();

  /**
   * Returns the value of the "Maximum" field.
   * @return the maximum allowed value of this rate factor pattern
   */
  public abstract BigDecimal getMaximum();

  /**
   * Returns the value of the "State" field.
   * @return the jurisdiction which this rate factor code's minimum and maximum correspond to
   */
  public abstract Jurisdiction getState();

  /**
   * Returns the value of the "RateFactorPattern" field.
   * @return the parent rate factor pattern to which this minimum and maximum correspond
   */
  public abstract RateFactorPatternBase getRateFactorPattern();

}
