package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.xml.parser2.PLXMLNode;

/**
 * Builds the display key path of a product model object from its XML node. Implementations
 * usually prefix the path of the parent, which they reach through the given accessor.
 */
public interface DisplayKeyPathBlock {
  String getPath(PLXMLNode node, DisplayKeyParentAccessor parentAccessor);
}
