// Stand-in for the host platform's RetireableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface RetireableInternal extends KeyableBeanInternal {
  default void setMasterAdmin(Boolean param) {
    ((entity.KeyableBean) this).setFieldValue("MasterAdmin", param);
  }

  default entity.KeyableBean createNewBeanFromData(gw.pl.persistence.core.Bundle bundle, boolean keepIdentity) {
    return null;
  }

  default boolean isBeanChanged() {
    return false;
  }
}
