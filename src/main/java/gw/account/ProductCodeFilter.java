/*
 * Decides whether a claim or policy period belongs to one product. A Claim is followed to its
 * policy period, and a PolicyPeriod is used directly. The period's policy product code is then
 * compared with the public ID of the product given at construction. The static block sets up the
 * Gosu class path when the class loads.
 */
package gw.account;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;

import entity.Claim;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.productmodel.Product;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ProductCodeFilter implements BeanBasedQueryFilter, IGosuClassObject {
  /**
   * Product whose public ID is matched; it may be null, and applyFilter handles a null product.
   */
  Product _product;
  static {
    GosuClassPathThing.init();
  }
  /**
   * Construct a filter for a specific product.
   */
  public ProductCodeFilter( Product product) {
    this._product = product;
  }
  public boolean applyFilter(Object object) {
    Object value;
    PolicyPeriod policyPeriod = null;
    // Objects that are neither Claim nor PolicyPeriod leave policyPeriod null, so they are judged
    // with a null product code.
    if (object instanceof Claim) {
      value = ((Claim) object);
      Claim claim = (((value instanceof Claim)) || (value == null)) ? ((Claim) (value)) : ((Claim) TypeAsTransformer.coerceValue(value, TypeSystem.getByFullName("entity.Claim", "_default_"), RuntimeCoercer.instance()));
      policyPeriod = claim == null ? null : claim.getPolicyPeriod();
    } else if (object instanceof PolicyPeriod) {
      value = ((PolicyPeriod) object);
      policyPeriod = ((((value instanceof PolicyPeriod)) || (value == null)) ? ((PolicyPeriod) (value)) : ((PolicyPeriod) TypeAsTransformer.coerceValue(value, TypeSystem.getByFullName("entity.PolicyPeriod", "_default_"), RuntimeCoercer.instance())));
    }
    // Each step of the chain is null-guarded, so a missing period or policy gives a null code
    // instead of an exception.
    Policy policy = policyPeriod == null ? null : policyPeriod.getPolicy();
    String policyProductCode = policy == null ? null : policy.getProductCode();
    String productPublicId = _product == null ? null : _product.getPublicID();
    // A null code matches only when the public ID is also null; otherwise the strings are compared
    // with equals, so "PA" matches "PA" but not "pa".
    return policyProductCode == null ? policyProductCode == productPublicId : policyProductCode.equals(productPublicId);
  }
  @Override
  public String toString() {
    // Returns null when no product was given.
    return _product == null ? null : _product.getDisplayName();
  }
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
