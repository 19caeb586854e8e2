// Stand-in for the host platform's Operation: only the members this code base calls.
package com.elnovio.pc.system.integration.messaging.dispatch;

public class Operation<T> {
  public void forwardCallToServer(String s1, String s2, Class[] clazzs, Object[] os) {
  }
}
