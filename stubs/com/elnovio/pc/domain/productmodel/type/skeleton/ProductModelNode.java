// Stand-in for the host platform's ProductModelNode: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.parser2.PLXMLNode;

public class ProductModelNode {
  public ProductModelNode(PLXMLNode plxmlNode) {
  }

  public Object getAttributes() {
    return null;
  }

  public Iterable<PLXMLNode> getChildren() {
    return null;
  }

  public String getCodeIdentifier() {
    return null;
  }

  public String getElementName() {
    return null;
  }

  public Object getLocation() {
    return null;
  }

  public PLXMLNode getXMLNode() {
    return null;
  }
}
