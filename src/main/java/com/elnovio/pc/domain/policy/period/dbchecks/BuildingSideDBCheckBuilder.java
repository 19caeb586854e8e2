/*
 * Defines a database consistency check that finds BuildingSide rows in the same branch that share
 * both building and side type and meet the overlap condition. The SQL comes from
 * BuildingFeatureMatcherDBCheckerHelper, built with the standard SQL builder. The resulting single
 * check is handed to the base class through buildConsistencyChecks.
 */
package com.elnovio.pc.domain.policy.period.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.BuildingSide;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

public class BuildingSideDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * build consistency check for BuildingSideDBCheckBuilder
   */
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // The standard builder supplies the table and column names used in the generated SQL.
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checkList = new ArrayList<SQLCheck>();
    checkList.add(createNoDuplicateBuildingSidesCheck(builder));
    return checkList;
  }

  /**
   * Build loader integrity checks for BuildingSideDBCheckBuilder.
   */
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list,
                                         LoaderIntegrityCheckContainerContext lvcc) {

  }

  /**
   * A row counts as a duplicate only when both the building and the side type match another row of
   * the same branch and the overlap clause holds. Because of the lower-ID rule, four such rows
   * give six pairs and return the lower ID of each pair.
   */
  private SQLCheck createNoDuplicateBuildingSidesCheck(CheckerSQLBuilder builder) {

    List<IEntityPropertyInfo> matchingProperties = new ArrayList<IEntityPropertyInfo>();
    matchingProperties.add(BuildingSide.BUILDING_PROP.get());
    // The order of these properties only changes the order of the equalities in the WHERE clause,
    // not which rows match.
    matchingProperties.add(BuildingSide.BUILDINGSIDETYPE_PROP.get());

    IEntityType entityType = BuildingSide.TYPE.get();
    String sql = new BuildingFeatureMatcherDBCheckerHelper().checkForMatchesAcrossSlices(entityType, matchingProperties, builder);

    // The message uses the Java.DBCheck.BuildingSideDuplicates display key, and the check is tied
    // to the BuildingSide entity type.
    return new SQLCheck(sql, new DisplayKey("Java.DBCheck.BuildingSideDuplicates").localize(), false, null, null, entityType, null);
  }

}
