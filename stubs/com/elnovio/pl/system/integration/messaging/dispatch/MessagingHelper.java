// Stand-in for the host platform's MessagingHelper: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.dispatch;

import gw.entity.IEntityType;

public interface MessagingHelper {
  default IEntityType getPrimaryObjectType(Integer integer) {
    return null;
  }
}
