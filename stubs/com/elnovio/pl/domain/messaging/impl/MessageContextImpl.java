// Stand-in for the host platform's MessageContextImpl: only the members this code base calls.
// A message is made in the event's bundle for the event's root; sending it is the host's message queue's.
package com.elnovio.pl.domain.messaging.impl;

import com.elnovio.pl.persistence.code.DelegateLoader;
import entity.Message;

public class MessageContextImpl {
  private final entity.MessageContext _owner;

  public MessageContextImpl(entity.MessageContext owner) {
    _owner = owner;
  }

  /** A new message of the event, with the payload given (or the given message's payload), rooted at the event's root. */
  public Message createBaseMessage(Object o) {
    Message message = new Message(_owner.getBundle());
    message.setFieldValue("Payload", o instanceof Message ? ((Message) o).getFieldValue("Payload") : o);
    message.setFieldValue("EventName", _owner.getFieldValue("EventName"));
    message.setFieldValue("DestinationID", _owner.getFieldValue("DestinationID"));
    ((MessageImpl) DelegateLoader.implementationOf(message, MessageImpl.class.getName())).setMessageRoot(_owner.getRoot());
    return message;
  }

  protected entity.MessageContext getOwner() {
    return _owner;
  }
}
