// Stand-in for the host platform's ProductModelXMLNodeFieldPropertyInfo: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.lang.reflect.IPropertyAccessor;

public class ProductModelXMLNodeFieldPropertyInfo {
  public IPropertyAccessor getAccessor() {
    return null;
  }
}
