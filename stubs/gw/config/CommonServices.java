// Stand-in for the host platform's CommonServices: only the members this code base calls.
package gw.config;

public class CommonServices {
  private static final gw.lang.parser.ICoercionManager COERCION_MANAGER = new gw.lang.parser.ICoercionManager() {};

  public static gw.lang.parser.ICoercionManager getCoercionManager() {
    return COERCION_MANAGER;
  }
}
