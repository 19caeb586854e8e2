package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.xml.parser2.PLXMLNode;

import javax.xml.namespace.QName;

/**
 * A field that refers to another product model object by its public id. The field holds the id
 * (read from the "public-id" attribute of its XML element); the object is loaded when it is needed
 * (see {@link ProductModelObjectBase#loadFK}). An indexed link field also finds the objects that
 * refer to a given one (see {@link ProductModelObjectBase#loadArray}).
 *
 * @param <L> the class of the object referred to
 * @param <O> the class that owns the field
 */
public class ProductModelLinkField<L extends ProductModelClass, O extends ProductModelClass> extends ProductModelField<String, O> {

  private final Class<L> _fkClass;

  public ProductModelLinkField(Class<O> owningType, String name, Class<L> fkClass, boolean indexed) {
    super(owningType, name, String.class, indexed, false, false, true, ProductModelObjectBase.DEFAULT_PRIORITY);
    _fkClass = fkClass;
  }

  public Class<L> getFkClass() {
    return _fkClass;
  }

  /**
   * The public id of the object referred to. An owner's array hands in the owner itself as the back
   * pointer (see {@link gw.api.productmodel.ProductModelArrayField#setBackPointer}), before the
   * owner's own attributes are read; its public id is read when the link is.
   */
  @Override
  public String get(O definition) {
    Object value = ((ProductModelObjectBase) definition).getFieldValue(this);
    return value instanceof ProductModelClass ? ((ProductModelClass) value).getPublicID() : (String) value;
  }

  /**
   * The public id held by the link's child element.
   */
  @Override
  public String getTextFromXMLNode(PLXMLNode node) {
    PLXMLNode linkNode = node != null ? node.getChildElement(new QName(getName())) : null;
    return linkNode != null ? linkNode.getAttributeValue(PUBLIC_ID_ATTRIBUTE) : null;
  }

  /**
   * Links are compared by the code identifier of the object referred to.
   */
  @Override
  public String getAndReturnLinksByCode(O definition) {
    L target = ((ProductModelObjectBase) definition).loadFK(this);
    return target != null ? target.getCodeIdentifier() : get(definition);
  }
}
