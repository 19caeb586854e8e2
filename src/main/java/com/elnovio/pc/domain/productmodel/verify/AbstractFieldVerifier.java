package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelField;

/**
 * A field verifier for one field; problems are reported against that field.
 */
public abstract class AbstractFieldVerifier implements FieldVerifier {

  private final ProductModelField _propertyInfo;

  protected AbstractFieldVerifier(ProductModelField propertyInfo) {
    _propertyInfo = propertyInfo;
  }

  public ProductModelField getPropertyInfo() {
    return _propertyInfo;
  }

  /**
   * A problem with the bad value of the field, described by the display key with the given
   * arguments.
   */
  protected ProductModelVerificationException createProductModelVerificationException(Object badValue, DisplayKey reason, Object[] args) {
    return new ProductModelVerificationException(_propertyInfo.getName(), badValue, reason.localize(args));
  }
}
