package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks that the elements of an array of a product model object differ in a value each subclass
 * picks. The array is an array field of the object, or the objects that refer to it through a
 * link field.
 */
public abstract class AbstractDistinctArrayValuesVerifier implements FieldVerifier {

  private final String _arrayName;
  private final ProductModelArrayField _arrayField;
  private final ProductModelLinkField _backLink;

  protected AbstractDistinctArrayValuesVerifier(ProductModelArrayField arrayField) {
    _arrayName = arrayField.getName();
    _arrayField = arrayField;
    _backLink = null;
  }

  protected AbstractDistinctArrayValuesVerifier(String arrayName, ProductModelLinkField backLink) {
    _arrayName = arrayName;
    _arrayField = null;
    _backLink = backLink;
  }

  /**
   * The value that must differ between the elements.
   */
  protected abstract Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue);

  protected abstract DisplayKey getDisplayKeyForError();

  @Override
  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify) {
    List<? extends ProductModelClass> elements = _arrayField != null
        ? (List<? extends ProductModelClass>) _arrayField.get(beanToVerify)
        : beanToVerify.loadArray(_backLink);
    Set<Object> seen = new HashSet<Object>();
    List<Object> duplicates = new ArrayList<Object>();
    for (ProductModelClass element : elements) {
      Object value = getDistinctValue((ProductModelObjectBase) element);
      if (!seen.add(value) && !duplicates.contains(value)) {
        duplicates.add(value);
      }
    }
    if (duplicates.isEmpty()) {
      return null;
    }
    return new ProductModelVerificationException(_arrayName, duplicates, getDisplayKeyForError().localize(duplicates));
  }
}
