package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import java.util.List;

/**
 * Abstract base for all DB consistency checks in PC.  It is the director in the builder pattern in conjunction with holding
 * helper methods.
 */
public abstract class PCDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * Subclasses always receive StandardCheckerSQLBuilder.INSTANCE through this entry point.
   */
  public void buildConsistencyChecks(ConsistencyCheckList ccList ) {
    DBCheckBuilderBase.buildConsistencyChecks(ccList, buildChecks( StandardCheckerSQLBuilder.INSTANCE ));
  }

  /**
   * Builds the SQL checks using the given SQL builder.
   *
   * @return List of the SQL checks
   */
  abstract protected List<SQLCheck> buildChecks(CheckerSQLBuilder builder);

  /**
   * No loader integrity checks are built.
   */
  public void buildLoaderIntegrityChecks(DBStagingTable table,
                                         List<LoaderSQLIntegrityCheck> dest,
                                         LoaderIntegrityCheckContainerContext context) {
    // no op
  }

  /**
   * Generates a JOIN clause that joins the given table on the given columns.
   */
  protected String genJoin(String joinTable, String joinTableColumn, String mainTable, String mainTableColumn) {
    StringBuffer sb = new StringBuffer();
    // This is an inner join with a leading space, so it appends straight after FROM or a previous
    // join. Rows without a match are dropped.
    sb.append(" JOIN ").append(joinTable).append(" ON ").append(genCol(joinTable, joinTableColumn)).append(" = ")
        .append(genCol(mainTable, mainTableColumn));
    return sb.toString();
  }

	/**
	 * Generates a fully qualified column name.
	 */
	protected String genCol(String tableName, String column) {
		// There is no quoting or aliasing. The table name must be given exactly as it appears in
		// the FROM list.
		return tableName + "." + column;
	}
}
