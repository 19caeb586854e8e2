// Stand-in for the host platform's ICoercionManager: only the members this code base calls.
package gw.lang.parser;

public interface ICoercionManager {
  default String makeStringFrom(Object value) {
    return value == null ? null : value.toString();
  }
}
