// Stand-in for the host platform's Database: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.typelist.TypeKeyIDResolver;
import gw.entity.IEntityType;

public class Database {
  public void deleteAllBeans(IEntityType[] iEntityTypes) {
  }

  public DBSupport getDBSupport() {
    return null;
  }

  public Object getDataModel() {
    return null;
  }

  public TypeKeyIDResolver getTypeKeyIDResolver() {
    return null;
  }

  public boolean isStartedFromEmptyDB() {
    return false;
  }

  public boolean wasUpgraded() {
    return false;
  }
}
