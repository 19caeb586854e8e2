/*
 * Wraps the property accessor inherited from ProductModelXMLNodeFieldPropertyInfo so that each
 * read passes the stored value through the transformer's from method, and each write passes the
 * incoming value through its to method before delegating.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.domain.productmodel.type.ValueTransformer;

import gw.api.productmodel.ProductModelField;
import gw.lang.reflect.IPropertyAccessor;

public class WrappedProductModelPropertyInfo extends ProductModelXMLNodeFieldPropertyInfo {

  private final ValueTransformer _valueTransformer;

  public WrappedProductModelPropertyInfo(ProductModelField field, ValueTransformer valueTransformer) {
    super(field);
    _valueTransformer = valueTransformer;
  }

  @Override
  public IPropertyAccessor getAccessor() {
    // The parent accessor is fetched once per getAccessor call and captured by the anonymous
    // accessor returned below, which delegates all storage to it.
    final IPropertyAccessor propertyAccessor = super.getAccessor();

    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return _valueTransformer.from(propertyAccessor.getValue(ctx));
      }
      public void setValue(Object ctx, Object value) {
        propertyAccessor.setValue(ctx, _valueTransformer.to(value));
      }
    };
  }

  public ValueTransformer getValueTransformer() {
    return _valueTransformer;
  }
}
