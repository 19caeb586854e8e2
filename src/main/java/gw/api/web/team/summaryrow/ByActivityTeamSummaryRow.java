/*
 * Row variant that takes the submission, renewal, mid-term change and misassigned-job counts from
 * the by-activity columns of UserGroupStats. The name and the open, overdue and completed activity
 * counts come from the base class. TeamSummaryRowFactory returns it for the TC_BYACTIVITY view,
 * except for in-queue records.
 */
package gw.api.web.team.summaryrow;

import entity.UserGroupStats;

public class ByActivityTeamSummaryRow extends AbstractTeamSummaryRow {
  public ByActivityTeamSummaryRow(UserGroupStats stats) {
    super(stats);
  }

  @Override
  public Integer getOpenSubmissions() {
    return stats.getOpenSubmissionsByActivity();
  }

  @Override
  public Integer getNewSubmissions() {
    return stats.getNewSubmissionsByActivity();
  }

  @Override
  public Integer getBoundSubmissions() {
    return stats.getBoundSubmissionsByActivity();
  }

  @Override
  public Integer getOpenRenewals() {
    return stats.getOpenRenewalsByActivity();
  }

  @Override
  public Integer getNewRenewals() {
    return stats.getNewRenewalsByActivity();
  }

  @Override
  public Integer getRenewedRenewals() {
    return stats.getRenewedRenewalsByActivity();
  }

  @Override
  public Integer getNonRenewedRenewals() {
    return stats.getNonRenewedRenewalsByActivity();
  }

  @Override
  public Integer getNotTakenRenewals() {
    return stats.getNotTakenRenewalsByActivity();
  }

  @Override
  public Integer getOpenMidTermChanges() {
    return stats.getOpenMidTermChangesByActivity();
  }

  @Override
  public Integer getNewMidTermChanges() {
    return stats.getNewMidTermChangesByActivity();
  }

  @Override
  public Integer getApprovedMidTermChanges() {
    return stats.getApprovedMidTermChangesByActivity();
  }

  /**
   * Unlike the other counts here, misassigned activities have no by-activity column, so this reads
   * the same field as the by-role row.
   */
  @Override
  public Integer getMisassignedActivities() {
    return stats.getMisassignedActivities();
  }

  @Override
  public Integer getMisassignedJobs() {
    return stats.getMisassignedJobsByActivity();
  }

}
