/*
 * Builds outbound Message entities on top of createBaseMessage from MessageContextImpl. A message
 * is returned either as built or, for purge messages, with its account, policy, contact and policy
 * period links cleared.
 */
package com.elnovio.pc.domain.messaging.impl;

import com.elnovio._generated.entity.MessageInternal;
import com.elnovio._generated.entity.MessageInternalAccess;
import com.elnovio.pl.domain.messaging.impl.MessageContextImpl;
import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;

import entity.Message;
import entity.MessageContext;

public class MessageContextCoreExtMethodsImpl extends MessageContextImpl
  implements MessageContextCoreExtMethods
{
  public MessageContextCoreExtMethodsImpl(MessageContext owner)
  {
    super(owner);
  }

  public Message createMessage(String payload)
  {
    return createBaseMessage(payload);
  }

  public Message createMessage(Message msg)
  {
    Message outMsg = createBaseMessage(msg);

    return outMsg;
  }

  /**
   * Clears each entity link the base message may carry. The policy period is cleared through the
   * message's internal interface, obtained via the friend accessor, rather than through a public
   * setter.
   */
  public Message createPersonalDataPurgeMessage(String payload)
  {
    Message message = createBaseMessage(payload);
    message.setAccount(null);
    message.setPolicy(null);
    message.setContact(null);
    ((MessageInternal)((InstantiableEntityFriendAccess)MessageInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(message))
      .setPolicyPeriod(null);
    return message;
  }
}
