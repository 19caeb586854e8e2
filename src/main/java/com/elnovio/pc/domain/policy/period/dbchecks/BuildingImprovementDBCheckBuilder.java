/*
 * Defines a database consistency check that finds BuildingImprovement rows in the same branch that
 * share both building and improvement type and meet the overlap condition from
 * PCDBCheckBuilderUtil. buildConsistencyChecks builds the check's SQL with the standard SQL
 * builder, wraps it as the single SQLCheck in a list and passes that list to the base class.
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

import entity.BuildingImprovement;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

public class BuildingImprovementDBCheckBuilder extends DBCheckBuilderBase {

  /**
   * build consistency check for BuildingImprovementDBCHeckBuilder
   */
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {
    // StandardCheckerSQLBuilder.INSTANCE supplies the real table, ID and column names that the
    // query text is built from.
    buildConsistencyChecks(ccList, buildChecks(StandardCheckerSQLBuilder.INSTANCE));
  }

  private List<SQLCheck> buildChecks(CheckerSQLBuilder builder) {
    List<SQLCheck> checkList = new ArrayList<SQLCheck>();
    checkList.add(createNoDuplicateBuildingImprovementsCheck(builder));
    return checkList;
  }

  /**
   * Build loader integrity checks for BuildingImprovementDBCHeckBuilder
   */
  public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> list,
                                         LoaderIntegrityCheckContainerContext lvcc) {

  }

  /**
   * The helper self-joins the table and keeps pairs with the same branch ID, equal values for
   * every listed property and the overlap clause. It returns the lower ID of each pair, so each
   * pair is reported once: matching rows with IDs 5, 7 and 9 form pairs (5,7), (5,9) and (7,9) and
   * return 5, 5 and 7.
   */
  private SQLCheck createNoDuplicateBuildingImprovementsCheck(CheckerSQLBuilder builder) {

    List<IEntityPropertyInfo> matchingProperties = new ArrayList<IEntityPropertyInfo>();
    // Each property in this list adds one equality to the join, so adding a property narrows what
    // counts as a duplicate.
    matchingProperties.add(BuildingImprovement.BUILDING_PROP.get());
    matchingProperties.add(BuildingImprovement.BUILDINGIMPRTYPE_PROP.get());

    IEntityType entityType = BuildingImprovement.TYPE.get();
    String sql = new BuildingFeatureMatcherDBCheckerHelper().checkForMatchesAcrossSlices(entityType, matchingProperties, builder);

    // The message comes from the Java.DBCheck.BuildingImprovementDuplicates display key and is
    // localized when the check is built.
    return new SQLCheck(sql, new DisplayKey("Java.DBCheck.BuildingImprovementDuplicates").localize(), false, null, null, entityType, null);
  }

}
