// Stand-in for the host platform's MessagingHelperProxy: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.dispatch;

import com.elnovio.pc.system.integration.messaging.dispatch.Operation;

public class MessagingHelperProxy {
  public void execute(int i, Operation<Void> operation) {
  }
}
