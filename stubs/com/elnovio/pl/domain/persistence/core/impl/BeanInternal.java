// Stand-in for the host platform's BeanInternal: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.impl;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;

public class BeanInternal {
  public Key getRawFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public void setRawFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Key key) {
  }
}
