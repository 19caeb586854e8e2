// Stand-in for the host platform's DisplayKeyParentAccessor: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.parser2.PLXMLNode;

public class DisplayKeyParentAccessor {
  public PLXMLNode get(PLXMLNode plxmlNode) {
    return null;
  }
}
