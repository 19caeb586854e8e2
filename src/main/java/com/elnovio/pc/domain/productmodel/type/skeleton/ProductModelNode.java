package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.IXMLNodeParserCallbacks;
import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Map;

/**
 * The XML element a product model object is read from. The element name names the object's class,
 * attributes hold its scalar fields and child elements its arrays, links and scripts.
 */
public class ProductModelNode implements IXMLNodeParserCallbacks {

  private static final String CODE_IDENTIFIER_ATTRIBUTE = "codeIdentifier";

  private final PLXMLNode _xmlNode;

  public ProductModelNode(PLXMLNode xmlNode) {
    _xmlNode = xmlNode;
  }

  public PLXMLNode getXMLNode() {
    return _xmlNode;
  }

  public String getElementName() {
    return _xmlNode.getElementName();
  }

  public Map<String, String> getAttributes() {
    return _xmlNode.getAttributes();
  }

  public List<PLXMLNode> getChildren() {
    return _xmlNode.getChildren();
  }

  public String getCodeIdentifier() {
    return _xmlNode.getAttributeValue(CODE_IDENTIFIER_ATTRIBUTE);
  }

  /**
   * Where the element was read from, or null for a node built in memory.
   */
  public PLXMLNode.Location getLocation() {
    return _xmlNode.getLocation();
  }
}
