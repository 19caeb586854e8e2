// Stand-in for the host platform's IMethodCallHandler: only the members this code base calls.
package gw.lang.reflect;

/**
 * Calls one method; ctx is the receiver, or null for a static method.
 */
public interface IMethodCallHandler {
  Object handleCall(Object ctx, Object... args);
}
