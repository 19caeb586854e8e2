// Stand-in for the host platform's Database: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;
import gw.entity.IEntityType;

public class Database {
  /** Deletes the stored beans of the given types and their subtypes, as a delete of their rows. */
  public void deleteAllBeans(IEntityType[] iEntityTypes) {
    for (IEntityType type : iEntityTypes) {
      for (Object bean : BeanStore.beansOf(type)) {
        BeanStore.remove(BeanStore.keyOf(bean));
      }
    }
  }

  private final DBSupport _dbSupport = new DBSupport();

  /** The SQL dialect that the program's SQL text is written in: plain ANSI. */
  public DBSupport getDBSupport() {
    return _dbSupport;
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
