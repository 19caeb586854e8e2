// Stand-in for the host platform's UpgradeManager: only the members this code base calls.
package com.elnovio.pl.system.database.upgrade;

public class UpgradeManager {
  public int getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade() {
    return 0;
  }
}
