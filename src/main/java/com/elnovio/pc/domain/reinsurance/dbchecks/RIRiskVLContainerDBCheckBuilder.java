package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.RIRiskVLContainer;
import entity.RIRiskVersionList;

import java.util.ArrayList;
import java.util.List;

/**
 * Database check that each RIRiskVersionList agrees with its RIRiskVLContainer on the risk number.
 */
public class RIRiskVLContainerDBCheckBuilder extends PCDBCheckBuilder {

  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder builder){
    List<SQLCheck> checkFails = new ArrayList<SQLCheck>();

    checkFails.add(testRIRiskVLContainerConsistency());

    return checkFails;
  }

  /**
   * Returns a check which finds RIRiskVersionList instances which reference
   * RIRiskVLContainer instances which are inconsistent with the RIRiskVL.
   * Consistent meaning that the riskNumber is the same on both the VL and
   * the container
   *
   * @return a SQLCheck finding version lists whose container has a different risk number
   */
  private SQLCheck testRIRiskVLContainerConsistency(){
    StringBuilder stringBuilder = new StringBuilder();

    String ririskVLTableName = getTableName(RIRiskVersionList.TYPE.get());
    String ririskVLRiskNumberColumn = getColumnName(RIRiskVersionList.RISKNUMBER_PROP.get());
    String ririskVLContainerColumn = getColumnName(RIRiskVersionList.CONTAINER_PROP.get());
    String riVLContainerTableName = getTableName(RIRiskVLContainer.TYPE.get());
    String riVLContainerRiskNumberColumn = getColumnName(RIRiskVLContainer.RISKNUMBER_PROP.get());
    String riVLContainerIDColumn = getColumnName(RIRiskVLContainer.ID_PROP.get());


    // The selected literal is only a marker. A row is returned for each inconsistent version list.
    stringBuilder.append("select 'EXISTS' as EXIST from ").append(ririskVLTableName).append(" vl ");
    stringBuilder.append(" left join ").append(riVLContainerTableName).append(" c on vl.").append(ririskVLContainerColumn);
    stringBuilder.append("= c.").append(riVLContainerIDColumn);
    // A comparison with NULL is never true in SQL. Version lists with no container, or whose
    // container has a null risk number, are not reported.
    stringBuilder.append(" where c.").append(riVLContainerRiskNumberColumn).append(" <> vl.").append(ririskVLRiskNumberColumn);

    // Failures are reported against the RIRiskVersionList type.
    return new SQLCheck(stringBuilder.toString(), new DisplayKey("Java.DBCheck.RIRiskVersionListBadContainerReference").localize(), false, null, null, RIRiskVersionList.TYPE.get(), null);

  }

}
