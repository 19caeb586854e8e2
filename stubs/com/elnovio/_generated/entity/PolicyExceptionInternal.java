// Stand-in for the host platform's PolicyExceptionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface PolicyExceptionInternal {
  default void setPolicyPeriodID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriodID", key);
    // The link names the period that the key stands for.
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", com.elnovio.pl.system.bundle.BeanStore.resolve(key));
  }
}
