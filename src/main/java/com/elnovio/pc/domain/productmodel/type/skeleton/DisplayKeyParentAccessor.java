package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.parser2.PLXMLNode;

/**
 * Gives the XML node of the object that contains the object of a given node. A contained object is
 * an element of an array wrapper element (named after the array field) inside its parent's
 * element, so the parent object is two levels up.
 */
public class DisplayKeyParentAccessor {
  public PLXMLNode get(PLXMLNode node) {
    PLXMLNode arrayNode = node.getParent();
    return arrayNode != null ? arrayNode.getParent() : null;
  }
}
