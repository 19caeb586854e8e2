/*
 * Points the inherited message database checks at the message's account column as their primary
 * object column.
 */
package com.elnovio.pc.system.messaging.dbchecks;

import com.elnovio.pl.system.messaging.dbchecks.MessageDBCheckBuilder;

import entity.Message;

import gw.entity.IEntityPropertyInfo;

public class PCMessageDBCheckBuilder extends MessageDBCheckBuilder
{
  protected IEntityPropertyInfo getPrimaryObjectColumn()
  {
    return Message.ACCOUNT_PROP.get();
  }
}
