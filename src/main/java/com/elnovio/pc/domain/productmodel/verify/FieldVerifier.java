package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

/**
 * Checks one field of a product model object.
 */
public interface FieldVerifier {

  /**
   * Null when the field is valid, otherwise the problem found.
   */
  ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify);
}
