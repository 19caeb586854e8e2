// Stand-in for the host platform's LocalConfigurationProvider: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade.rolling;

public class LocalConfigurationProvider {
  public static Object getLocalConfigurationProvider() {
    return null;
  }
}
