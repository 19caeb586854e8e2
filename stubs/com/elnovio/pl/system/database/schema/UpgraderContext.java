// Stand-in for the host platform's UpgraderContext: only the members this code base calls.
package com.elnovio.pl.system.database.schema;

import com.elnovio.pl.system.database.schema.version.SchemaVersion;

public class UpgraderContext {
  public static Object getActiveContext() {
    return null;
  }

  public SchemaVersion getCurrentSchemaVersion() {
    return null;
  }
}
