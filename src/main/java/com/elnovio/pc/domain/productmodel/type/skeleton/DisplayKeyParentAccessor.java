package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.xml.parser2.PLXMLNode;

/**
 * Gives the XML node of the object that contains the object of a given node. A contained object is
 * an element of an array wrapper element (named after the array field) inside its parent's
 * element, so the parent object is two levels up. An object in a file of its own (e.g. a clause
 * pattern) names its parent through its parent link field instead.
 */
public class DisplayKeyParentAccessor {
  public PLXMLNode get(PLXMLNode node) {
    PLXMLNode arrayNode = node.getParent();
    PLXMLNode parent = arrayNode != null ? arrayNode.getParent() : null;
    return parent != null ? parent : getLinkedParent(node);
  }

  private static PLXMLNode getLinkedParent(PLXMLNode node) {
    ProductModelClassRegistry registry = ProductModelClassRegistry.instance();
    ProductModelField parentField = registry.get(registry.getClassByRelativeName(node.getElementName())).getParentField();
    if (!(parentField instanceof ProductModelLinkField)) {
      return null;
    }
    ProductModelLinkField<?, ?> link = (ProductModelLinkField<?, ?>) parentField;
    String publicId = link.getTextFromXMLNode(node);
    ProductModelClass parent = publicId != null ? PCDependencies.getProductModel().getPattern(publicId, link.getFkClass()) : null;
    return parent != null ? ((ProductModelObjectBase) parent).getProductModelNode().getXMLNode() : null;
  }
}
