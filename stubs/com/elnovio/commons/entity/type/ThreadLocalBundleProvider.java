// Stand-in for the host platform's ThreadLocalBundleProvider: only the members this code base calls.
package com.elnovio.commons.entity.type;

public class ThreadLocalBundleProvider {
  public static void clear() {
  }

  public static void set(Object o) {
  }
}
