// Stand-in for the host platform's Upgrader: only the members this code base calls.
package com.elnovio.pl.system.database.schema;

public class Upgrader {
  public static UpgraderContext getActiveContext() {
    return null;
  }
}
