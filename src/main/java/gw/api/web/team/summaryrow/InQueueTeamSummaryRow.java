/*
 * Row for the in-queue record, which TeamSummaryRowFactory picks whatever view type is asked for.
 * Apart from the localized name, only the open and overdue activity counts keep values. Every
 * other count returns null, so those cells have no number.
 */
package gw.api.web.team.summaryrow;

import entity.UserGroupStats;

public class InQueueTeamSummaryRow extends AbstractTeamSummaryRow {
  public InQueueTeamSummaryRow(UserGroupStats stats) {
    super(stats);
  }

  /**
   * Overrides the base class, which would otherwise report the stored completed count.
   */
  @Override
  public Integer getCompletedActivities() {
    return null;
  }

  @Override
  public Integer getOpenSubmissions() {
    return null;
  }

  @Override
  public Integer getNewSubmissions() {
    return null;
  }

  @Override
  public Integer getBoundSubmissions() {
    return null;
  }

  @Override
  public Integer getOpenRenewals() {
    return null;
  }

  @Override
  public Integer getNewRenewals() {
    return null;
  }

  @Override
  public Integer getRenewedRenewals() {
    return null;
  }

  @Override
  public Integer getNonRenewedRenewals() {
    return null;
  }

  @Override
  public Integer getNotTakenRenewals() {
    return null;
  }

  @Override
  public Integer getOpenMidTermChanges() {
    return null;
  }

  @Override
  public Integer getNewMidTermChanges() {
    return null;
  }

  @Override
  public Integer getApprovedMidTermChanges() {
    return null;
  }

  @Override
  public Integer getMisassignedActivities() {
    return null;
  }

  @Override
  public Integer getMisassignedJobs() {
    return null;
  }
}
