// Stand-in for the host platform's CommonServices: only the members this code base calls.
package gw.config;

public class CommonServices {
  public static Object getCoercionManager() {
    return null;
  }
}
