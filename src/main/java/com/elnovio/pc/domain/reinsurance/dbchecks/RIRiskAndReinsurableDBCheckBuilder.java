package com.elnovio.pc.domain.reinsurance.dbchecks;

import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilder;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyPeriod;
import entity.ProgramTreaty;
import entity.RIRisk;
import entity.RIRiskVersionList;
import entity.Reinsurable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Database checkfailures for the RIRisk entity.
 */
public class RIRiskAndReinsurableDBCheckBuilder extends PCDBCheckBuilder {

  /**
   * Each check selects only a placeholder column, so what matters is whether rows are found, not
   * their values. The list order is the order the checks are added.
   */
  @Override
  protected List<SQLCheck> buildChecks(CheckerSQLBuilder builder){
    List<SQLCheck> sqlList = new ArrayList<SQLCheck>();

		/* add all checks here - each of which has a chance of returning a failure */
    //assure that every RIRisk has a corresponding Reinsurable
    sqlList.add(reinsurableRiskExistsCheck());
    //the sliced gross RIRisk can't cover more time period than the sliced gross Reinsurable
    sqlList.add(sliceCheck());
    return sqlList;
  }
  
  /**
   * Reports RIRiskVersionList rows for which no Reinsurable has the same risk number. Only the
   * risk number is matched, not the branch or the policy period.
   */
  private SQLCheck reinsurableRiskExistsCheck() {
    StringBuilder sb = new StringBuilder();
    // genCol used to avoid ambiguous column references when joining multiple tables.
    String ririskVLTableName = getTableName(RIRiskVersionList.TYPE.get());
    String ririskVLRiskNumberColumn = getColumnName(RIRiskVersionList.RISKNUMBER_PROP.get());
    String reinsurableTableName = getTableName(Reinsurable.TYPE.get());
    String reinsurableRiskNumberColumn = getColumnName(Reinsurable.RISKNUMBER_PROP.get());
    // The retired column is resolved on the version list type, since the outer query reads only
    // that table.
    String retiredColumn = getColumnName(RIRiskVersionList.RETIRED_DYNPROP.get(RIRiskVersionList.TYPE.get()));

    sb.append("SELECT NULL as foundrow FROM ").append(ririskVLTableName);
    sb.append(" WHERE NOT EXISTS (");
      sb.append(" SELECT NULL FROM ").append(reinsurableTableName);
      sb.append(" WHERE ").append(genCol(ririskVLTableName, ririskVLRiskNumberColumn)).append(" = ").append(genCol(reinsurableTableName, reinsurableRiskNumberColumn));
    sb.append(" )");
    // Retired version lists are never reported. The zero literal comes from PCDatabaseDependencies
    // rather than a hard-coded value.
    sb.append(" AND ").append(genCol(ririskVLTableName, retiredColumn)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());

    return new SQLCheck(sb.toString(), new DisplayKey("Java.DBCheck.RiriskAndNoReinsurable").localize(), false, null, null, ProgramTreaty.TYPE.get(), null);
  }
  
  /**
   * Returns SQL that checks that the sliced gross RIRisk doesn't cover a time period at least 
   * as much as the sliced gross Reinsurable does
   * 
   * RevisitMe:
   * Note that the check doesn't check anything relevant for the cancel case. 
   *   e.g. what happens if the reinsurable is canceled, and no sliced gross RIRisk exists
   *        on the basis of that gross Reinsurable?
   *   e.g. what happens if the incorrect sliced gross RIRisk exists for the canceled reinsurable?
   * 
   * @return a SQLCheck to test that there are no sliced gross RIRisk instances that
   *         cover a period at least as long as the period of the gross Reinsurable instance
   *         which they are sliced from. 
   */
  private SQLCheck sliceCheck() {
    // genCol used to avoid ambiguous column references when joining multiple tables.
    String riRiskVersionListTableName = getTableName(RIRiskVersionList.TYPE.get());
    String riRiskVersionListIDColumn = getColumnName(RIRiskVersionList.ID_PROP.get());
    String riRiskVersionListPolicyPeriodColumn = getColumnName(RIRiskVersionList.POLICYPERIOD_PROP.get());
    String riRiskVersionListCancelDateColumn = getColumnName(RIRiskVersionList.CANCELLATIONDATE_PROP.get());
    String riRiskTableName = getTableName(RIRisk.TYPE.get());
    String riRiskEffDateColumn = getColumnName(RIRisk.EFFECTIVEDATE_PROP.get());
    String riRisk_VersionListColumn = getColumnName(RIRisk.VERSIONLIST_PROP.get());
    String riRiskRetiredColumn = getColumnName(RIRisk.RETIRED_DYNPROP.get(RIRisk.TYPE.get()));
    String riRiskVersionListRiskNumberColumn = getColumnName(RIRiskVersionList.RISKNUMBER_PROP.get());
    String riRiskVersionListCancellstionColumn =getColumnName(RIRiskVersionList.CANCELLATIONDATE_PROP.get());
    String reinsurableTableName = getTableName(Reinsurable.TYPE.get());
    String reinsurableEffDateColumn = getColumnName(Reinsurable.EFFECTIVEDATE_DYNPROP.get(Reinsurable.TYPE.get()));
    String reinsurableRiskNumberColumn = getColumnName(Reinsurable.RISKNUMBER_PROP.get());
    String reinsurableBranchIDColumn = getColumnName(Reinsurable.BRANCHID_DYNPROP.get(Reinsurable.TYPE.get()));
    String policyPeriodTableName = getTableName(PolicyPeriod.TYPE.get());
    String policyPeriodIDColumn = getColumnName(PolicyPeriod.ID_PROP.get());
    String policyPeriodEditEffDateColumn = getColumnName(PolicyPeriod.EDIT_EFFECTIVEDATE_DYNPROP.get(PolicyPeriod.TYPE.get()));
    
    // One outer row per reinsurable and policy period pair that has a live slice but no slice
    // lined up with either start date. Example: a reinsurable effective on day D whose only live
    // slice starts on D gives no row. If that slice starts a day later and its version list has no
    // cancel date, a row is reported.
    StringBuilder sb = new StringBuilder(256);
    sb.append("SELECT NULL as foundrow");
    // Reinsurable base table
    sb.append(" FROM ").append(reinsurableTableName);
    // Comma join. The branch ID condition below is the only thing tying the two tables together,
    // so dropping it yields a cross product.
    sb.append(", ").append(policyPeriodTableName);
    
    // -- reinsurables without effective date are skipped
    sb.append(" WHERE ").append(genCol(reinsurableTableName, reinsurableEffDateColumn)).append(" is not NULL");
    
    // match up each reinsurable with the policyperiod which was used to edit/extract it.
    sb.append(" AND ").append(genCol(reinsurableTableName, reinsurableBranchIDColumn)).append(" = ").append(genCol(policyPeriodTableName, policyPeriodIDColumn));
    
    // -- There is at least 1 slice which covers the period of the reinsurable
    sb.append(" AND EXISTS");
    // Counts only non-retired slices. A reinsurable whose slices are all retired is therefore
    // never reported, even when none of them match.
    sb.append(" (SELECT NULL as atleast1ririsk");
    sb.append(" FROM ").append(riRiskTableName);
    sb.append(", ").append(riRiskVersionListTableName);
    sb.append(" WHERE ").append(genCol(riRiskTableName, riRisk_VersionListColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListIDColumn));
    sb.append(" AND ").append(genCol(reinsurableTableName, reinsurableRiskNumberColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListRiskNumberColumn));
    sb.append(" AND ").append(genCol(riRiskTableName, riRiskRetiredColumn)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());
    // Ties the slice's version list to the same policy period as the reinsurable's branch, so
    // slices from other periods of the same risk are ignored.
    sb.append(" AND ").append(genCol(policyPeriodTableName, policyPeriodIDColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListPolicyPeriodColumn));
    sb.append(")");
    
    // -- looking for no slice with the same effective date as the reinsurable, or the base job effective date.
    // -- slices can cancel, or retire, but then the versionlist cancel date should be set.
    sb.append(" AND NOT EXISTS");
      sb.append(" (SELECT NULL as matchoneffdate");
      sb.append(" FROM ").append(riRiskTableName);
      sb.append(", ").append(riRiskVersionListTableName);
      sb.append(" WHERE ").append(genCol(riRiskTableName, riRisk_VersionListColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListIDColumn));
      sb.append(" AND ").append(genCol(reinsurableTableName, reinsurableRiskNumberColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListRiskNumberColumn));
      // Only non-retired slices, or slices where the versionlist has a cancel date.
      sb.append(" AND (").append(genCol(riRiskTableName, riRiskRetiredColumn)).append(" = ").append(PCDatabaseDependencies.getIntegerZeroString());
      // A retired slice still counts as a match if its version list has a cancel date.
      sb.append(" OR ").append(genCol(riRiskVersionListTableName, riRiskVersionListCancelDateColumn)).append(" is not NULL)");
      sb.append(" AND ").append(genCol(policyPeriodTableName, policyPeriodIDColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListPolicyPeriodColumn));
      
      // Either the reinsurable effective date or the base job effective date may match
      // the slice effective date or the versionlist cancel date.
      sb.append(" AND (").append(genCol(reinsurableTableName, reinsurableEffDateColumn)).append(" = ").append(genCol(riRiskTableName, riRiskEffDateColumn));
      // The policy period's edit effective date is an alternative start date, so a slice beginning
      // at the edit date is accepted.
      sb.append(" OR ").append(genCol(policyPeriodTableName, policyPeriodEditEffDateColumn)).append(" = ").append(genCol(riRiskTableName, riRiskEffDateColumn));
      // The cancellation column here and the cancel date column above are read from the same
      // property, so they name the same column.
      sb.append(" OR ").append(genCol(reinsurableTableName, reinsurableEffDateColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListCancellstionColumn));
      sb.append(" OR ").append(genCol(policyPeriodTableName, policyPeriodEditEffDateColumn)).append(" = ").append(genCol(riRiskVersionListTableName, riRiskVersionListCancellstionColumn)).append(")");
    sb.append(")");
    
    return new SQLCheck(sb.toString(), new DisplayKey("Java.DBCheck.RiriskSlicedAtLeastAsMuchAsReinsurable").localize(), false, null, null, ProgramTreaty.TYPE.get(), null);
  }  
}
