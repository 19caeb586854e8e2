// Stand-in for the host platform's ILinkPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.ILinkPropertyInfo;

public interface ILinkPropInfoInternal extends ILinkPropertyInfo {
  default boolean isColumnInDb() {
    return false;
  }

  default boolean isEffDated() {
    return false;
  }

  default gw.entity.IEdgeLinkPropertyInfo asEdgeLink() {
    return null;
  }
}
