/*
 * Declares the message factory methods that MessageContextCoreExtMethodsImpl implements: plain
 * messages built from a payload or from an existing message, and a personal-data purge message.
 */
package com.elnovio.pc.domain.messaging.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Message;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface MessageContextCoreExtMethods
{
  public abstract Message createMessage(String paramString);

  public abstract Message createMessage(Message paramMessage);

  public abstract Message createPersonalDataPurgeMessage(String paramString);
}
