// Stand-in for the host platform's DataDistributionBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import com.elnovio.pl.system.database.DBSupport;
import com.elnovio.pl.system.database.datamodel.AbstractTable;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import java.util.List;
import java.util.Map;
import java.util.Set;
import typekey.DataDistributionType;

public class DataDistributionBatchProcess implements gw.processes.BatchProcess {
  protected final DataDistributionSupport _dataDistributionSupport = new DataDistributionSupport();

  public DataDistributionBatchProcess(Object[] args) {
  }

  /** Data distributions are gathered by the host's database, which the stand-in does not have. */
  @Override
  public void run() {
    throw new UnsupportedOperationException("Data distribution needs the host's database");
  }

  protected Set<IColumnPropertyInfo> addBooleanColumnDistributions() {
    return null;
  }

  protected Set<IColumnPropertyInfo> addDateAnalysisColumnDistributions() {
    return null;
  }

  protected Set<RawValueGroupDistRequest> addGenericGroupDistributions() {
    return null;
  }

  protected void getApplSpecificDataDists(Map<AbstractTable, Map<DataDistributionType, List<CustomDataDistributionRequest>>> customDataDists, DataDistRunParms runParms) {
  }

  public String getColumnName(Object o) {
    return com.elnovio.pl.system.database.metadata.TableMetadata.getColumnName(o);
  }

  public DBSupport getDBSupport() {
    return getDatabase().getDBSupport();
  }

  public com.elnovio.pl.system.database.Database getDatabase() {
    return com.elnovio.pl.system.database.DatabaseDependencies.getDatabase();
  }

  public String getTableName(IEntityType iEntityType) {
    return com.elnovio.pl.system.database.metadata.TableMetadata.getTableName(iEntityType);
  }
}
