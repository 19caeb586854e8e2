package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ProductModelField;
import gw.lang.reflect.IPropertyAccessor;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;

import javax.xml.namespace.QName;

/**
 * Exposes a product model field as a property of the XML node the object is read from and written
 * to. Link fields are child elements carrying the public id, fields stored as children are child
 * elements with the value as text, the rest are attributes. Display keys are not kept in the XML.
 */
public class ProductModelXMLNodeFieldPropertyInfo implements IPropertyInfo {

  private final ProductModelField _field;

  public ProductModelXMLNodeFieldPropertyInfo(ProductModelField field) {
    _field = field;
  }

  public ProductModelField getField() {
    return _field;
  }

  @Override
  public String getName() {
    return _field.getName();
  }

  @Override
  public IType getFeatureType() {
    return _field.getPropertyIntrinsicType();
  }

  @Override
  public boolean isWritable() {
    return !_field.isDisplayKey();
  }

  @Override
  public IPropertyAccessor getAccessor() {
    return new IPropertyAccessor() {
      public Object getValue(Object ctx) {
        return _field.getFromXMLNode((PLXMLNode) ctx);
      }

      public void setValue(Object ctx, Object value) {
        if (_field.isDisplayKey()) {
          return;
        }
        PLXMLNode node = (PLXMLNode) ctx;
        String text = ProductModelObjectBase.convertToString(value);
        PLXMLNode child = node.getChildElement(new QName(_field.getName()));
        if (_field instanceof ProductModelLinkField) {
          if (child == null && text != null) {
            child = new PLXMLNode(_field.getName());
            node.addChild(child);
          }
          if (child != null) {
            child.setAttributeValue(ProductModelField.PUBLIC_ID_ATTRIBUTE, text);
          }
        } else if (_field.isStoredAsChild()) {
          if (child == null && text != null) {
            child = new PLXMLNode(_field.getName());
            node.addChild(child);
          }
          if (child != null) {
            child.setText(text);
          }
        } else {
          node.setAttributeValue(_field.getXMLAttributeName(), text);
        }
      }
    };
  }
}
