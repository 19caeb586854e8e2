// Stand-in for the host platform's DocumentImpl: only the members this code base calls.
package com.elnovio.pl.domain.document.impl;

import entity.Document;
import gw.entity.IEntityPropertyInfo;

public class DocumentImpl {
  private final entity.Document _owner;

  public DocumentImpl(entity.Document owner) {
    _owner = owner;
  }

  protected entity.Document getOwner() {
    return _owner;
  }

  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
  }
}
