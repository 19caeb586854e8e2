// Stand-in for the host platform's BeanImportGraph: only the members this code base calls.
package gw.beantransfer.impl;

import gw.api.importing.graph.Element;
import gw.entity.IEntityType;

public class BeanImportGraph {
  public BeanImportGraph.BeanImportElement getElement(String s) {
    return null;
  }

  public BeanImportGraph.BeanImportElement getElementByDatabaseId(IEntityType iEntityType, String s) {
    return null;
  }

  public Element getElementByPublicId(IEntityType iEntityType, String s) {
    return null;
  }

  public static class BeanImportElement {
    public String getAttribute(Object o) {
      return null;
    }

    public String getDocID() {
      return null;
    }
  }
}
