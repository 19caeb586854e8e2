// Stand-in for the host platform's RIPolicyAttachmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.entity.IEntityPropertyInfo;

public class RIPolicyAttachmentInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
    ((entity.KeyableBean) this).setFieldValue("FieldValue", b2);
  }
}
