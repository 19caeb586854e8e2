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

  public void buildConsistencyChecks(ConsistencyCheckList consistencyCheckList, List<SQLCheck> list) {
  }

  public void buildIntegrityChecks(List<LoaderSQLIntegrityCheck> list1, List<SQLCheck> list2) {
  }

  public void buildLoaderIntegrityChecks(DBStagingTable table, List<LoaderSQLIntegrityCheck> checks, LoaderIntegrityCheckContainerContext lvcc) {
  }

  public String getColumnName(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public String getTableName(IEntityType iEntityType) {
    return null;
  }
}
