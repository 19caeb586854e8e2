package com.elnovio.pc.system.integration.messaging.dispatch;

import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelper;

/**
 * Helper class for the messaging subsystem.  Exposes utilities for
 * locating and resyncing different subclasses of SafeOrderObject.
 */
public interface PCMessagingHelper extends MessagingHelper
{
    /**
     * Resyncs the given account at the destination, if the destination's
     * primary object type is Account.
     */
    public void resyncAccount( int destID, long accountId );
}
