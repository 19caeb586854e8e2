/*
 * Extends the platform message with retry scheduling on error and with links to a policy period,
 * account and contact derived from the message root. setMessageRoot runs the base logic first and
 * then fills these links according to the root's type. getPrimaryObjectKey reports the account
 * key.
 */
package com.elnovio.pc.domain.messaging.impl;

import com.elnovio.pc.system.integration.messaging.events.PCEventGenerator;
import com.elnovio.pl.domain.messaging.impl.MessageImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Account;
import entity.Contact;
import entity.KeyableBean;
import entity.Message;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

import java.util.Date;

import typekey.ErrorCategory;

public class MessageCoreExtMethodsImpl extends MessageImpl
  implements MessageCoreExtMethods
{
  public MessageCoreExtMethodsImpl(Message owner)
  {
    super(owner);
  }

  protected Message getOwner()
  {
    return ((Message)super.getOwner());
  }

  public void reportError(ErrorCategory errorCategory, long retryPeriod)
  {
    getOwner().reportError(errorCategory);
    // retryPeriod is in seconds and is scaled by 1000 onto the current time, so 60 gives a retry
    // time one minute from now. The same time is stored on the message and passed, with the
    // message ID, to createRetryTask.
    Date retryTime = new Date(System.currentTimeMillis() + retryPeriod * 1000L);
    InternalMethods.asMessageInternal(getOwner()).setRetryTime(retryTime);
    PLDependencies.getQPlexor().createRetryTask(getOwner().getID().getValue(), retryTime);
  }

  public Key getPrimaryObjectKey()
  {
    return getAccountID();
  }

  public boolean canRetry()
  {
    return true;
  }

  public void setMessageRoot(KeyableBean root)
  {
    super.setMessageRoot(root);
    // A null destination ID is looked up as destination 0. This lookup runs before the null-root
    // check below.
    IEntityType primaryObjectType = PLDependencies.getMessagingHelper().getPrimaryObjectType(getOwner().getDestinationID() == null ? 0 : getOwner().getDestinationID().intValue());
    if (root == null)
    {
      return;
    }
    // An existing policy period is kept. Only when none is set does the root supply one, either
    // directly when it is a PolicyPeriod or through a PolicyPeriodWorkflow's policy period ID.
    if (getPolicyPeriod() == null) {
      if (PolicyPeriod.class.isAssignableFrom(root.getClass()))
        setPolicyPeriodID(root.getID());
      else if (PolicyPeriodWorkflow.class.isAssignableFrom(root.getClass()))
      {
        setPolicyPeriodID(com.elnovio.pc.system.internal.InternalMethods.internal((PolicyPeriodWorkflow)root).getPolicyPeriodID());
      }
    }
    Account referencedAccount = PCEventGenerator.getReferencedAccount(root);
    if (referencedAccount != null) {
      setAccountID(referencedAccount.getID());
    }
    // The contact is linked only when the root is a Contact and Contact is assignable to the
    // destination's primary object type.
    if (((root instanceof Contact)) && (TypeUtil.isNominallyOrStructurallyAssignable(Contact.TYPE.get(), primaryObjectType)))
      setContactID(root.getID());
  }

  private Key getAccountID()
  {
    return com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).getAccountID();
  }

  private PolicyPeriod getPolicyPeriod()
  {
    return getOwner().getPolicyPeriod();
  }

  private void setPolicyPeriodID(Key param)
  {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setPolicyPeriodID(param);
  }

  private void setAccountID(Key param) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setAccountID(param);
  }

  private void setContactID(Key param) {
    com.elnovio.pc.system.internal.InternalMethods.internal(getOwner()).setContactID(param);
  }
}
