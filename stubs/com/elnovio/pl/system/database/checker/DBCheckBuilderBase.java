// Stand-in for the host platform's DBCheckBuilderBase: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import java.util.List;

public class DBCheckBuilderBase {
  public void buildConsistencyChecks(ConsistencyCheckList checks) {
  }

  public static void buildConsistencyChecks(ConsistencyCheckList consistencyCheckList, List<SQLCheck> list) {
    consistencyCheckList.addAll(list);
  }

  public void buildIntegrityChecks(List<LoaderSQLIntegrityCheck> list1, List<SQLCheck> list2) {
  }

  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
  }

  // Names of the stand-in data model: a table is named after its entity, a column after its property.
  public String getColumnName(IEntityPropertyInfo iEntityPropertyInfo) {
    return iEntityPropertyInfo.getColumnName();
  }

  public String getTableName(IEntityType iEntityType) {
    return iEntityType.getRelativeName();
  }
}
