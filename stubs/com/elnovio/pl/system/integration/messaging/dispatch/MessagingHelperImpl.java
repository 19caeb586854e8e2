// Stand-in for the host platform's MessagingHelperImpl: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.dispatch;

import gw.entity.IEntityType;

public class MessagingHelperImpl {
  public IEntityType getPrimaryObjectType(int i) {
    return null;
  }

  public void resyncPrimaryObject(int i, long l) {
  }
}
