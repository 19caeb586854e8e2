/*
 * Installs an Account-aware message finder as the platform's finder. When a destination's primary
 * object type is Account, it gives the base finder the bean path from Message to its account's
 * AccountNumber as the name column.
 */
package com.elnovio.pc.system.integration.messaging.dispatch;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.dispatch.MessageFinderDB;

import entity.Account;
import entity.Message;

import gw.entity.IEntityType;
import gw.util.concurrent.LockingLazyVar;

public class  PCMessageFinderDB extends MessageFinderDB {
    
    /**
     * Built on the first get under a lock, then reused by this instance.
     */
    private final LockingLazyVar<QueryColumnBeanPath> ACCOUNT_SOO_NAME_PATH = new LockingLazyVar<QueryColumnBeanPath>() {
      protected QueryColumnBeanPath init() {
        return new QueryColumnBeanPath( Message.TYPE.get(), "Account.AccountNumber" );
      }
    };

    public static synchronized void init()
    {
        PLDependencies.setMessageFinder(new PCMessageFinderDB());
    }

	protected QueryColumnBeanPath getPrimaryObjectNameBeanPath(int destId)
	{
	  IEntityType type = PLDependencies.getMessagingHelper().getPrimaryObjectType( destId );
      if (Account.TYPE.get().equals(type)) {
        return ACCOUNT_SOO_NAME_PATH.get();
      }
      // Any other primary object type, or none, yields null.
      return null;
	}
}
