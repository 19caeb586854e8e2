// Stand-in for the host platform's SchemaVersion: only the members this code base calls.
package com.elnovio.pl.system.database.schema.version;

public class SchemaVersion {
  public int getApplicationMajorVersion() {
    return 0;
  }

  public int getApplicationMinorVersion() {
    return 0;
  }
}
