// Stand-in for the host platform's RetireablePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class RetireablePublicMethods extends HostBeanDelegate {
  public RetireablePublicMethods() {
    super(null);
  }

  /** The host's retired flag of a bean. */
  public RetireablePublicMethods(Object bean) {
    super(bean);
  }

  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);

  public Boolean isRetired() {
    return Boolean.TRUE.equals(field("Retired"));
  }
}
