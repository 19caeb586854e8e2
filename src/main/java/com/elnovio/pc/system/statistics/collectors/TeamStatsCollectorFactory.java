/*
 * Creates each team statistics collector and assembles the full set that a statistics run uses.
 * Each create method is static and returns one collector. Collectors that count open work take no
 * date, while the rest receive the cutoff date they query against. createListOfAllCollectors
 * passes each caller date to the collectors for the matching kind of work and returns them in a
 * fixed order.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.statistics.TeamStatsMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamStatsCollectorFactory {

  private TeamStatsMap statsMap;
  private TeamStatsCollectorCounts counts;

  /**
   * The constructor keeps the stats map and counters that are passed in; the static methods below
   * take no instance.
   */
  public TeamStatsCollectorFactory(TeamStatsMap statsMap, TeamStatsCollectorCounts counts) {
    this.statsMap = statsMap;
    this.counts = counts;
  }

  /**
   * Open collectors take no date, since they count current open work and not work within a time
   * window.
   */
  public static TeamStatsCollector createOpenActivitiesStatisticsCollector() {
    return new OpenActivitiesTeamStatsCollector();
  }

  /**
   * Takes the deadline used to decide which activities are overdue.
   */
  public static TeamStatsCollector createOverdueActivitiesStatisticsCollector(Date cutoffDate) {
    return new OverdueActivitiesTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createRecentlyCompletedActivitiesStatisticsCollector(Date cutoffDate) {
    return new RecentlyCompletedActivitiesTeamStatsCollector(cutoffDate);
  }

  public static TeamStatsCollector createOpenSubmissionsStatisticsCollector() {
    return new OpenSubmissionsTeamStatsCollector();
  }

  public static TeamStatsCollector createNewOpenSubmissionsStatisticsCollector(Date cutoffDate) {
    return new NewOpenSubmissionsTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createRecentlyBoundSubmissionsStatisticsCalculator(Date cutoffDate) {
    return new RecentlyBoundSubmissionsTeamStatsCalculator(cutoffDate);
  }

  public static TeamStatsCollector createOpenRenewalsStatisticsCollector() {
    return new OpenRenewalsTeamStatsCollector();
  }

  public static TeamStatsCollector createNewOpenRenewalsStatisticsCollector(Date cutoffDate) {
    return new NewOpenRenewalsTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createRecentlyRenewedRenewalsStatisticsCollector(Date cutoffDate) {
    return new RecentlyRenewedRenewalsTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createRecentlyNonRenewedRenewalsStatisticsCollector(Date cutoffDate) {
    return new RecentlyNonRenewedRenewalsTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createRecentlyNotTakenRenewalsStatisticsCollector(Date cutoffDate) {
    return new RecentlyNotTakenRenewalsTeamStatsCollector(cutoffDate);
  }
  
  public static TeamStatsCollector createOpenOtherWorkOrdersStatisticsCollector() {
    return new OpenOtherWorkOrdersTeamStatsCollector();
  }
  
  public static TeamStatsCollector createNewOpenOtherWorkOrdersStatisticsCollector(Date cutoffDate) {
    return new NewOpenOtherWorkOrdersTeamStatsCollector(cutoffDate);
  }

  public static TeamStatsCollector createRecentlyBoundOtherWorkOrdersStatisticsCollector(Date cutoffDate) {
    return new RecentlyBoundOtherWorkOrdersTeamStatsCollector(cutoffDate);
  }

  /**
   * Five dates route to the collectors. dateAsDeadline goes only to the overdue collector and
   * dateForActivities to the completed collector. The other three each serve every dated collector
   * of their kind: submissions, renewals or other work orders.
   */
  public static List<TeamStatsCollector> createListOfAllCollectors(Date dateAsDeadline,
                                                                          Date dateForActivities,
                                                                          Date dateForSubmissions,
                                                                          Date dateForRenewals,
                                                                          Date dateForOtherWorkOrders) {
    List<TeamStatsCollector> collectors = new ArrayList<TeamStatsCollector>();

    // Collectors are grouped by kind in the order activities, submissions, renewals, then other
    // work orders.
    collectors.add(TeamStatsCollectorFactory.createOpenActivitiesStatisticsCollector());
    collectors.add(TeamStatsCollectorFactory.createOverdueActivitiesStatisticsCollector(dateAsDeadline));
    collectors.add(TeamStatsCollectorFactory.createRecentlyCompletedActivitiesStatisticsCollector(dateForActivities));

    collectors.add(TeamStatsCollectorFactory.createOpenSubmissionsStatisticsCollector());
    // One submission date feeds both the new-open and the recently-bound submission collectors.
    collectors.add(TeamStatsCollectorFactory.createNewOpenSubmissionsStatisticsCollector(dateForSubmissions));
    collectors.add(TeamStatsCollectorFactory.createRecentlyBoundSubmissionsStatisticsCalculator(dateForSubmissions));
    
    collectors.add(TeamStatsCollectorFactory.createOpenRenewalsStatisticsCollector());
    // The renewal date is shared by four collectors: new open, renewed, non-renewed and not taken.
    collectors.add(TeamStatsCollectorFactory.createNewOpenRenewalsStatisticsCollector(dateForRenewals));
    collectors.add(TeamStatsCollectorFactory.createRecentlyRenewedRenewalsStatisticsCollector(dateForRenewals));
    collectors.add(TeamStatsCollectorFactory.createRecentlyNonRenewedRenewalsStatisticsCollector(dateForRenewals));
    collectors.add(TeamStatsCollectorFactory.createRecentlyNotTakenRenewalsStatisticsCollector(dateForRenewals));

    collectors.add(TeamStatsCollectorFactory.createOpenOtherWorkOrdersStatisticsCollector());
    collectors.add(TeamStatsCollectorFactory.createNewOpenOtherWorkOrdersStatisticsCollector(dateForOtherWorkOrders));
    collectors.add(TeamStatsCollectorFactory.createRecentlyBoundOtherWorkOrdersStatisticsCollector(dateForOtherWorkOrders));
    
    // Returns 14 collectors: three for activities, three for submissions, five for renewals and
    // three for other work orders.
    return collectors;
  }
}
