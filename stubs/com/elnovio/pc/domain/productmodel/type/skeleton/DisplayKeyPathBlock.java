// Stand-in for the host platform's DisplayKeyPathBlock: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.parser2.PLXMLNode;

public interface DisplayKeyPathBlock {
  Object apply(Object o1, Object o2);

  default String getPath(PLXMLNode covTerm, DisplayKeyParentAccessor parentAccessor) {
    return null;
  }
}
