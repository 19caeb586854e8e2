// Stand-in for the host platform's UpgraderContext: only the members this code base calls.
package com.elnovio.pl.system.database.schema;

import com.elnovio.pl.system.database.schema.version.SchemaVersion;

public class UpgraderContext {
  private static final UpgraderContext ACTIVE = new UpgraderContext();

  /**
   * The stand-in has no database to upgrade, so its context knows no earlier schema.
   */
  public static UpgraderContext getActiveContext() {
    return ACTIVE;
  }

  public void refreshDatabaseSchema() {
  }

  public com.elnovio.pl.system.database.datamodel.AbstractTable getDatamodelTable(Object tableName) {
    return new com.elnovio.pl.system.database.datamodel.AbstractTable();
  }

  public SchemaVersion getCurrentSchemaVersion() {
    return null;
  }
}
