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

  private final DataModel _dataModel = new DataModel();

  public DataModel getDataModel() {
    return _dataModel;
  }

  private final TypeKeyIDResolver _typeKeyIDResolver = new TypeKeyIDResolver();

  public TypeKeyIDResolver getTypeKeyIDResolver() {
    return _typeKeyIDResolver;
  }

  public boolean isStartedFromEmptyDB() {
    return false;
  }

  public boolean wasUpgraded() {
    return false;
  }
}
