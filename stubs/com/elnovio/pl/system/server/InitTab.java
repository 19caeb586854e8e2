// Stand-in for the host platform's InitTab: only the members this code base calls.
package com.elnovio.pl.system.server;

public class InitTab {
  public static Object getInstance() {
    return null;
  }

  public static boolean isRunningTests() {
    return false;
  }

  public void registerModuleExtension(Object o) {
  }

  public void startDependency(Object o) {
  }

  public void stopDependency(Object o) {
  }
}
