// Stand-in for the host platform's MessageContextImpl: only the members this code base calls.
package com.elnovio.pl.domain.messaging.impl;

import entity.Message;

public class MessageContextImpl {
  private final entity.MessageContext _owner;

  public MessageContextImpl(entity.MessageContext owner) {
    _owner = owner;
  }

  public Message createBaseMessage(Object o) {
    return null;
  }

  protected entity.MessageContext getOwner() {
    return _owner;
  }
}
