/*
 * Declares extra Message behaviour: recording an error with a retry delay in seconds, and
 * reporting whether the message may be retried.
 */
package com.elnovio.pc.domain.messaging.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import typekey.ErrorCategory;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface MessageCoreExtMethods
{
  public abstract void reportError(ErrorCategory paramErrorCategory, long paramLong);

  public abstract boolean canRetry();
}
