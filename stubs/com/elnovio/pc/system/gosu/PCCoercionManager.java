// Stand-in for the host platform's PCCoercionManager: only the members this code base calls.
package com.elnovio.pc.system.gosu;

public class PCCoercionManager {
  public static class StringToOptCovTermCoercer {
    public static Object instance() {
      return null;
    }
  }

  public static class StringToPackageCovTermCoercer {
    public static Object instance() {
      return null;
    }
  }

  public static class StringToProductModelObjectCoercer {
    public static Object instance() {
      return null;
    }
  }
}
