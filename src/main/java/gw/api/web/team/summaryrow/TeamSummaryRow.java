package gw.api.web.team.summaryrow;

/**
 * A row to be displayed in the team tree summary page. This summary row
 * represents the information that is in a row of UserGroupStats and provides
 * a way to get information from the UserGroupStats such that the summary page
 * can stay agnostic of its display information.
 */
public interface TeamSummaryRow {
  /**
   * Counts are boxed Integers so that a row can return null for a column that does not apply to
   * it, as the in-queue row does.
   */
  String getName();
  Integer getOpenActivities();
  Integer getOverdueActivities();
  Integer getCompletedActivities();

  Integer getOpenSubmissions();
  Integer getNewSubmissions();
  Integer getBoundSubmissions();

  Integer getOpenRenewals();
  Integer getNewRenewals();
  Integer getRenewedRenewals();
  Integer getNonRenewedRenewals();
  Integer getNotTakenRenewals();

  Integer getOpenMidTermChanges();
  Integer getNewMidTermChanges();
  Integer getApprovedMidTermChanges();

  Integer getMisassignedActivities();
  Integer getMisassignedJobs();
}
