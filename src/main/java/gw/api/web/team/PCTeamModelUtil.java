package gw.api.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statistics.StatsCache;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateFormatUtil;

import entity.Group;
import entity.GroupUser;

import gw.api.system.PCConfigParameters;
import gw.api.team.TeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;
import gw.api.web.team.summaryrow.TeamSummaryRowFactory;
import gw.i18n.DateTimeFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import typekey.TeamStatsType;

/**
 * This class contains static functions that are used to create team summary
 * models.
 */
public class PCTeamModelUtil {

    /**
     * Returns true if the total number of submissions (new, bound and open) for this team
     * is within the value of the configuration parameter TeamScreenTabVisibilityRowCountCutoff.
     *
     * @return true if the number of submissions is within the configuration parameter.
     */
    public static boolean canViewSubmissions(TeamSummaryRow[] summaryRows) {
      // Each category is totalled and checked against the cutoff on its own. Example: with a
      // cutoff of 100, open 80, new 60 and bound 90 give true, even though together they make 230.
      Integer openSubsTotalCount = 0;
      Integer newSubsTotalCount = 0;
      Integer boundSubsTotalCount = 0;

      for (TeamSummaryRow summaryRow : summaryRows) {
        // A missing count adds zero, so a row without a value does not throw when the Integer is
        // unboxed.
        openSubsTotalCount = openSubsTotalCount + zeroIfNull(summaryRow.getOpenSubmissions());
        newSubsTotalCount = newSubsTotalCount + zeroIfNull(summaryRow.getNewSubmissions());
        boundSubsTotalCount = boundSubsTotalCount + zeroIfNull(summaryRow.getBoundSubmissions());
      }

      Integer rolesCutoff = PCConfigParameters.TeamScreenTabVisibilityRowCountCutoff.getValue();

      // An empty array leaves every total at zero, so the result is true for any cutoff of zero or
      // more.
      return (openSubsTotalCount <= rolesCutoff && newSubsTotalCount <= rolesCutoff && boundSubsTotalCount <= rolesCutoff);
    }
  
  /**
   * Returns true if the total number of Renewals (open, new, renewed, non-renewed and not taken) for this team
   * is within the value of the configuration parameter TeamScreenTabVisibilityRowCountCutoff.
   *
   * @return true if the number of renewals is within the configuration parameter.
   */
    public static boolean canViewRenewals(TeamSummaryRow[] summaryRows) {
      Integer openRenewalsTotalCount = 0;
      Integer newRenewalsTotalCount = 0;
      Integer renewedRenewalsTotalCount = 0;
      Integer nonRenewedRenewalsTotalCount = 0;
      Integer nottakenRenewalsTotalCount = 0;

      for (TeamSummaryRow summaryRow : summaryRows) {
        openRenewalsTotalCount = openRenewalsTotalCount + zeroIfNull(summaryRow.getOpenRenewals());
        newRenewalsTotalCount = newRenewalsTotalCount + zeroIfNull(summaryRow.getNewRenewals());
        renewedRenewalsTotalCount = renewedRenewalsTotalCount + zeroIfNull(summaryRow.getRenewedRenewals());
        nonRenewedRenewalsTotalCount = nonRenewedRenewalsTotalCount + zeroIfNull(summaryRow.getNonRenewedRenewals());
        nottakenRenewalsTotalCount = nottakenRenewalsTotalCount + zeroIfNull(summaryRow.getNotTakenRenewals());
      }

      Integer rolesCutoff = PCConfigParameters.TeamScreenTabVisibilityRowCountCutoff.getValue();

      // All five renewal categories must each be at or below the cutoff. One category over the
      // cutoff hides the tab.
      return (openRenewalsTotalCount <= rolesCutoff && newRenewalsTotalCount <= rolesCutoff &&
          renewedRenewalsTotalCount <= rolesCutoff && nonRenewedRenewalsTotalCount <= rolesCutoff &&
          nottakenRenewalsTotalCount <= rolesCutoff);
    }
  
  /**
   * Returns true if the total number of other work orders (open, new, approved) for this team
   * is within the value of the configuration parameter TeamScreenTabVisibilityRowCountCutoff.
   *
   * @return true if the number of other work orders is within the configuration parameter.
   */
    public static boolean canViewOtherWorkOrders(TeamSummaryRow[] summaryRows) {
      Integer openWorkOrdersTotalCount = 0;
      Integer newWorkOrdersTotalCount = 0;
      Integer approvedWorkOrdersTotalCount = 0;

      for (TeamSummaryRow summaryRow : summaryRows) {
        // Other work orders are counted from the mid-term change columns of each row.
        openWorkOrdersTotalCount = openWorkOrdersTotalCount + zeroIfNull(summaryRow.getOpenMidTermChanges());
        newWorkOrdersTotalCount = newWorkOrdersTotalCount + zeroIfNull(summaryRow.getNewMidTermChanges());
        approvedWorkOrdersTotalCount = approvedWorkOrdersTotalCount + zeroIfNull(summaryRow.getApprovedMidTermChanges());
      }

      Integer rolesCutoff = PCConfigParameters.TeamScreenTabVisibilityRowCountCutoff.getValue();

      return (openWorkOrdersTotalCount <= rolesCutoff && newWorkOrdersTotalCount <= rolesCutoff &&
          approvedWorkOrdersTotalCount <= rolesCutoff);
    }
  
  /**
   * Returns true if the total number of activities (open, overdue, completed) for this team
   * is within the value of the configuration parameter TeamScreenTabVisibilityRowCountCutoff.
   *
   * @return true if the number of activities is within the configuration parameter.
   */
    public static boolean canViewActivities(TeamSummaryRow[] summaryRows) {
      Integer openActivitiesTotalCount = 0;
      Integer overdueActivitiesTotalCount = 0;
      Integer completedActivitiesTotalCount = 0;

      for (TeamSummaryRow summaryRow : summaryRows) {
        openActivitiesTotalCount = openActivitiesTotalCount + zeroIfNull(summaryRow.getOpenActivities());
        overdueActivitiesTotalCount = overdueActivitiesTotalCount + zeroIfNull(summaryRow.getOverdueActivities());
        completedActivitiesTotalCount = completedActivitiesTotalCount + zeroIfNull(summaryRow.getCompletedActivities());
      }

      Integer rolesCutoff = PCConfigParameters.TeamScreenTabVisibilityRowCountCutoff.getValue();

      return (openActivitiesTotalCount <= rolesCutoff && overdueActivitiesTotalCount <= rolesCutoff &&
          completedActivitiesTotalCount <= rolesCutoff);
    }
  
  /**
   * Returns the localized string for the summary view for the last date statistics were calculated.
   */
    public static String localizeLastCalculatedDate(Date calculatedDate) {
      // A null date means the statistics were never calculated. A message is returned instead of a
      // formatted date.
      if (calculatedDate == null) return new DisplayKey("Java.Team.NeverCalculated").localize();
      // The date and the time are both formatted in the long style.
      String formattedDate = DateFormatUtil.getOutputDateFormat(DateTimeFormat.LONG, DateTimeFormat.LONG).format(calculatedDate);
      return new DisplayKey("Web.Team.Summary.CalculateDate").localize(formattedDate);
    }
  
  /**
   * Returns the summary rows for the sub groups, the users, and the
   * misassigned and queued work of a team.
   *
   * @param displayMode  The type of stats to return
   * @param teamModel  The team model that these will be the sub groups of
   * @param group  The team model's group
   */
    public static TeamSummaryRow[] getSummary(TeamStatsType displayMode, TeamModel teamModel, Group group) {
      // The order matters: sub group rows, then user rows, then the misassigned and queue rows.
      // The returned array keeps this order.
      List <TeamSummaryRow> teamSummaryRows = new ArrayList<TeamSummaryRow>();
      PCTeamModelUtil.appendSummaryForGroups(displayMode, teamSummaryRows, teamModel);
      PCTeamModelUtil.appendSummaryForUsers(displayMode, teamSummaryRows, teamModel);
      PCTeamModelUtil.appendSummaryForInQueueAndMisassigned(displayMode, teamSummaryRows, teamModel, group);
      return teamSummaryRows.toArray(new TeamSummaryRow [teamSummaryRows.size()]);
    }
  
  /**
   * Returns the summary rows for the users and the misassigned and queued
   * work of a team.
   * Also ignores sub groups
   *
   * @param displayMode  The type of stats to return
   * @param teamModel  The team model that these will be the sub groups of
   * @param group  The team model's group
   */
    public static TeamSummaryRow[] getSummaryExcludingGroups(TeamStatsType displayMode, TeamModel teamModel, Group group) {
      // Sub groups are skipped, so tab visibility reflects only work held by this team's users,
      // plus its misassigned and queued work.
      List <TeamSummaryRow> teamSummaryRows = new ArrayList<TeamSummaryRow>();
      PCTeamModelUtil.appendSummaryForUsers(displayMode, teamSummaryRows, teamModel);
      PCTeamModelUtil.appendSummaryForInQueueAndMisassigned(displayMode, teamSummaryRows, teamModel, group);
      return teamSummaryRows.toArray(new TeamSummaryRow [teamSummaryRows.size()]);
    }
  
   private static void appendSummaryForGroups(TeamStatsType displayMode, List<TeamSummaryRow> teamSummaryRows, TeamModel teamModel) {
     // The groups come sorted by name, so the rows appear in name order.
     Group[] childGroups = teamModel.getChildGroupsSortedByName();
     for (int i = 0; i < childGroups.length; i++) {
       teamSummaryRows.add(TeamSummaryRowFactory.create(PCDependencies.getStatisticsCache().getGroupStats(childGroups[i]), displayMode));
     }
   }

  private static void appendSummaryForUsers(TeamStatsType displayMode, List<TeamSummaryRow> teamSummaryRows, TeamModel teamModel) {
    GroupUser[] childUsers = teamModel.getChildUsersSortedByName();
    for (int i = 0; i < childUsers.length; i++) {
      teamSummaryRows.add(TeamSummaryRowFactory.create(PCDependencies.getStatisticsCache().getGroupUserStats(childUsers[i]), displayMode));
    }
  }

  private static void appendSummaryForInQueueAndMisassigned(TeamStatsType displayMode, List<TeamSummaryRow> teamSummaryRows, TeamModel teamModel, Group group) {
    //Add misassigned
    StatsCache statsCache = PCDependencies.getStatisticsCache();
    // A null group adds no misassigned or queue rows.
    if (group != null) {
      // The misassigned row is always added before the queue row.
      teamSummaryRows.add(TeamSummaryRowFactory.create(statsCache.getGroupMisassignedStats(group), displayMode));

      //Add In Queue
      teamSummaryRows.add(TeamSummaryRowFactory.create(statsCache.getGroupQueueStats(group), displayMode));
    }
  }


  private static int zeroIfNull(Integer value) {
    return (value != null) ? value : 0;
  }
}
