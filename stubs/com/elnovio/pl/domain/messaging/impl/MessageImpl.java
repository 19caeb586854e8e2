// Stand-in for the host platform's MessageImpl: only the members this code base calls.
package com.elnovio.pl.domain.messaging.impl;

import entity.KeyableBean;
import entity.Message;

public class MessageImpl {
  public Message getOwner() {
    return null;
  }

  public void setMessageRoot(KeyableBean keyableBean) {
  }
}
