// Stand-in for the host platform's IBlock: only the members this code base calls.
package gw.lang.function;

public interface IBlock {
  Object invokeWithArgs(Object... args);
}
