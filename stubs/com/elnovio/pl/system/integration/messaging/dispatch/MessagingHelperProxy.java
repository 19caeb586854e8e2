// Stand-in for the host platform's MessagingHelperProxy: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.dispatch;

import com.elnovio.pc.system.integration.messaging.dispatch.Operation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class MessagingHelperProxy {
  private final Object _impl;

  protected MessagingHelperProxy(Object impl) {
    _impl = impl;
  }

  protected abstract Class getImplementingClass();

  protected abstract Method getMethodFromName(String methodName, Class[] paramTypes) throws NoSuchMethodException;

  /**
   * The stand-in runs as one server that owns every destination, so the call is made locally.
   */
  public <T> T execute(int destID, Operation<T> operation) {
    return operation.localCall();
  }

  /**
   * With a single in-memory server, a forwarded call is invoked on the local helper.
   */
  protected Object forwardCallToServer(String serverID, String methodName, Class[] paramTypes, Object[] args) {
    try {
      return getMethodFromName(methodName, paramTypes).invoke(_impl, args);
    } catch (NoSuchMethodException | IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }
}
