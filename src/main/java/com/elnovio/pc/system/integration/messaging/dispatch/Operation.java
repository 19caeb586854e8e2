package com.elnovio.pc.system.integration.messaging.dispatch;

/**
 * One call on the messaging helper, made either on this server or, when another cluster member
 * owns the destination, forwarded to that server.
 */
public abstract class Operation<T> {

  /**
   * Runs the call on this server.
   */
  public abstract T localCall();

  /**
   * Forwards the call to the server with the given id.
   */
  public abstract T remoteCall(String serverID);
}
