/*
 * Rejects an array field whose list is empty. verifyField reads the list through the stored array
 * field. It returns an exception with the field name, the list and the localized EmptyArray text,
 * or null when the list has at least one element.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelArrayField;

import java.util.List;

public class NonEmptyArrayFieldVerifier implements FieldVerifier
{

  private ProductModelArrayField _arrayLink;

  NonEmptyArrayFieldVerifier(ProductModelArrayField arrayLink)
  {
    _arrayLink = arrayLink;
  }

  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    List list = (List) _arrayLink.get(beanToVerify);
    if (list.isEmpty())
    {
      return new ProductModelVerificationException(_arrayLink.getName(), list,
        new DisplayKey("Java.Invariant.Array.EmptyArray").localize());
    }
    return null;
  }
}
