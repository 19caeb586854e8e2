// Stand-in for the host platform's MessageImpl: only the members this code base calls.
package com.elnovio.pl.domain.messaging.impl;

import entity.KeyableBean;
import entity.Message;

public class MessageImpl {
  private final entity.Message _owner;

  public MessageImpl(entity.Message owner) {
    _owner = owner;
  }

  protected entity.Message getOwner() {
    return _owner;
  }

  public void setMessageRoot(KeyableBean keyableBean) {
    _owner.setFieldValue("MessageRoot", keyableBean);
  }
}
