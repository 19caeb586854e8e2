// Stand-in for the host platform's DocumentImpl: only the members this code base calls.
package com.elnovio.pl.domain.document.impl;

import entity.Document;
import gw.entity.IEntityPropertyInfo;

public class DocumentImpl {
  protected Document getOwner() {
    return null;
  }

  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
  }
}
