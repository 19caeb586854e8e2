// Stand-in for the host platform's RIPolicyAttachmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.entity.IEntityPropertyInfo;

public class RIPolicyAttachmentInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /** Sets the property through the program's RIPolicyAttachmentImpl, which carries a change on to the next versions. */
  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
    ((com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.RIPolicyAttachmentPublicMethods")).setFieldValue(iEntityPropertyInfo, o, b1, b2);
  }
}
