/*
 * Row variant that takes the submission, renewal, mid-term change and misassigned-job counts from
 * the by-role columns of UserGroupStats. The name and the open, overdue and completed activity
 * counts come from the base class. TeamSummaryRowFactory returns it for the TC_BYROLE view, except
 * for in-queue records.
 */
package gw.api.web.team.summaryrow;

import entity.UserGroupStats;

public class ByRoleTeamSummaryRow extends AbstractTeamSummaryRow {
  public ByRoleTeamSummaryRow(UserGroupStats stats) {
    super(stats);
  }

  @Override
  public Integer getOpenSubmissions() {
    return stats.getOpenSubmissionsByRole();
  }

  @Override
  public Integer getNewSubmissions() {
    return stats.getNewSubmissionsByRole();
  }

  @Override
  public Integer getBoundSubmissions() {
    return stats.getBoundSubmissionsByRole();
  }

  @Override
  public Integer getOpenRenewals() {
    return stats.getOpenRenewalsByRole();
  }

  @Override
  public Integer getNewRenewals() {
    return stats.getNewRenewalsByRole();
  }

  @Override
  public Integer getRenewedRenewals() {
    return stats.getRenewedRenewalsByRole();
  }

  @Override
  public Integer getNonRenewedRenewals() {
    return stats.getNonRenewedRenewalsByRole();
  }

  @Override
  public Integer getNotTakenRenewals() {
    return stats.getNotTakenRenewalsByRole();
  }

  @Override
  public Integer getOpenMidTermChanges() {
    return stats.getOpenMidTermChangesByRole();
  }

  @Override
  public Integer getNewMidTermChanges() {
    return stats.getNewMidTermChangesByRole();
  }

  @Override
  public Integer getApprovedMidTermChanges() {
    return stats.getApprovedMidTermChangesByRole();
  }

  /**
   * Misassigned activities have no by-role column, so this reads the same field as the by-activity
   * row.
   */
  @Override
  public Integer getMisassignedActivities() {
    return stats.getMisassignedActivities();
  }

  @Override
  public Integer getMisassignedJobs() {
    return stats.getMisassignedJobsByRole();
  }
}
