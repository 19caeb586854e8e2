// Stand-in for the host platform's MVRInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.MVROrder;

public class MVRInternal {
  public void setMVROrder(MVROrder mvrOrder) {
    ((entity.KeyableBean) this).setFieldValue("MVROrder", mvrOrder);
  }
}
