/*
 * Supplies the quote rounding level and mode for rating code by walking from the wrapped policy
 * line to its branch period, then its policy, then its product. Every step is null-guarded, so a
 * missing link at any level yields null instead of throwing. Callers must therefore handle a null
 * level or mode.
 */
package gw.api.rating;

import com.elnovio.pc.domain.rating.RateflowMethods;

import entity.Policy;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.api.productmodel.Product;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.RoundingMode;

/**
 * This class exposes functions that rating routines should use to obtain
 * configuration values from the current policy period.
 *
 */
public class RateflowMethodsImpl implements RateflowMethods, IGosuClassObject {

  /**
   * May be null; both getters then return null.
   */
  PolicyLine _line;

  static {
    GosuClassPathThing.init();
  }

  public RateflowMethodsImpl(PolicyLine pl) {
    _line = pl;
  }

  @Override
  public Integer getQuoteRoundingLevel() {
    // Example: a line whose branch has no policy stops at the policy step, and the method returns
    // null without touching the product.
    PolicyPeriod period = _line == null ? null : _line.getBranch();
    Policy policy = period == null ? null : period.getPolicy();
    Product product = policy == null ? null : policy.getProduct();
    return product == null ? null : product.getQuoteRoundingLevel();
  }

  @Override
  public RoundingMode getQuoteRoundingMode() {
    PolicyPeriod period = _line == null ? null : _line.getBranch();
    Policy policy = period == null ? null : period.getPolicy();
    Product product = policy == null ? null : policy.getProduct();
    return product == null ? null : product.getQuoteRoundingMode();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
