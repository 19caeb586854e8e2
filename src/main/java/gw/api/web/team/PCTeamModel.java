package gw.api.web.team;

import entity.Activity;
import entity.Job;

import gw.api.database.IQueryBeanResult;
import gw.api.team.TeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;

import typekey.TeamStatsType;

/**
 * This is the variant object for PolicyCenter of the TeamModel interface. The
 * following methods have been added to the TeamModel interface:
 * <p/>
 * <p/><i>Statistics methods</i>
 * <ul>
 * <li>String <code>getLastCalculated()</code> Gets the date the statistics were last calculated</li>
 * <li>TeamSummaryRow[] <code>getSummary(TeamStatsType)</code> Gets the group summary for a given stats type (all encompassing).</li>
 * <li><code>boolean hasSummaryPage()</code> Returns true if this
 * has the summary page</li></ul>
 * <p/>
 * <p/><i>Activities methods</i>
 * <ul>
 * <li>IQueryBeanResult&lt;Activity&gt; getActivities() gets the activities not assigned to a sub group.</li>
 * <li>boolean canViewActivities() returns true if the number of activities is not above the row count cutoff.</li>
 * <li>boolean hasActivitiesPage() returns true if this has the Activities page</li></ul>
 * <p/>
 * <p/><i>Submissions methods</i>
 * <ul>
 * <li>IQueryBeanResult&lt;Job&gt; getSubmissions() gets the submissions not assigned to a sub group.</li>
 * <li>boolean canViewSubmissions() returns true if the number of submissions is not above the row count cutoff.</li>
 * <li>boolean hasSubmissionsPage() returns true if this has the Submissions page</li></ul>
 * <p/>
 * <p/><i>Renewals methods</i>
 * <ul>
 * <li>IQueryBeanResult&lt;Job&gt; getRenewals() gets the renewals not assigned to a sub group.</li>
 * <li>boolean canViewRenewals() returns true if the number of renewals is not above the row count cutoff.</li>
 * <li>boolean hasRenewalsPage() returns true if this has the Renewals page</li></ul>
 * <p/>
 * <p/><i>Other work order methods</i>
 * <ul>
 * <li>IQueryBeanResult&lt;Job&gt; getOtherWorkOrders() gets the other work orders not assigned to a sub group.</li>
 * <li>boolean canViewOtherWorkOrders() returns true if the number of other work orders is not above the row count cutoff.</li>
 * <li>boolean hasOtherWorkOrdersPage() returns true if this has the Other Work Orders page</li></ul>
 */
public interface PCTeamModel extends TeamModel {

  public boolean hasSummaryPage();

  /**
   * The root model returns a localized string rather than a Date. When no calculation has run, it
   * returns a "never calculated" message.
   */
  public String getLastCalculated();

  public TeamSummaryRow[] getSummary(TeamStatsType displayMode);

  public boolean hasActivitiesPage();

  public IQueryBeanResult<Activity> getActivities();

  public boolean hasSubmissionsPage();

  public IQueryBeanResult<Job> getSubmissions();

  public boolean hasRenewalsPage();

  public IQueryBeanResult<Job> getRenewals();

  public boolean hasOtherWorkOrdersPage();

  public IQueryBeanResult<Job> getOtherWorkOrders();

  /**
   * The canView methods decide whether a tab is shown, based on
   * TeamScreenTabVisibilityRowCountCutoff. The has...Page methods only say that the page exists.
   */
  public boolean canViewActivities();

  public boolean canViewSubmissions();

  public boolean canViewRenewals();

  public boolean canViewOtherWorkOrders();

  /**
   * Implementations may ignore the flag. The root model always returns an empty string.
   */
  public String getDisplayMode(boolean above1000groups);
}
