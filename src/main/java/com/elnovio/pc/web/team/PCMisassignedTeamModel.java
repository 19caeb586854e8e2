/*
 * Backs the team view entry for a group's misassigned work, labelled by the localized
 * Java.Team.Misassigned key passed to the parent. Activities, submissions, renewals and other work
 * orders all come from finder lookups for the group, and every page flag and canView check is
 * fixed at true. The summary and last-calculated calls throw UnsupportedOperationException, which
 * matches hasSummaryPage returning false.
 */
package com.elnovio.pc.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.treeview.team.OtherTeamModel;

import entity.Activity;
import entity.Group;
import entity.Job;

import gw.api.database.IQueryBeanResult;
import gw.api.web.team.PCTeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;

import typekey.TeamStatsType;

/**
 * Concrete class for a "misassigned" team model.
 * <p/>
 */
public class PCMisassignedTeamModel extends OtherTeamModel implements PCTeamModel {

  protected PCMisassignedTeamModel(Group group) {
    super(group, new DisplayKey("Java.Team.Misassigned").localize());
  }

  public boolean hasSummaryPage() {
    return false;
  }

  public String getLastCalculated() {
    throw new UnsupportedOperationException();
  }

  public TeamSummaryRow[] getSummary(TeamStatsType viewType) {
    throw new UnsupportedOperationException();
  }

  public boolean hasActivitiesPage() {
    return true;
  }

  public boolean canViewActivities() {
    return true;
  }

  public IQueryBeanResult<Activity> getActivities() {
    return PCDependencies.getActivityFinder().findMisassignedActivitiesByGroup(getGroup());
  }

  public boolean hasSubmissionsPage() {
    return true;
  }

  public boolean canViewSubmissions() {
    return true;
  }

  public IQueryBeanResult<Job> getSubmissions() {
    // Submissions and renewals use the same job finder call and differ only in the job type key
    // passed.
    return PCDependencies.getJobFinder().findMisassignedJobsOfType(typekey.Job.TC_SUBMISSION, getGroup());
  }

  public boolean hasRenewalsPage() {
    return true;
  }

  public boolean canViewRenewals() {
    return true;
  }

  public IQueryBeanResult<Job> getRenewals() {
    return PCDependencies.getJobFinder().findMisassignedJobsOfType(typekey.Job.TC_RENEWAL, getGroup());
  }

  public boolean hasOtherWorkOrdersPage() {
    return true;
  }

  public boolean canViewOtherWorkOrders() {
    return true;
  }

  public IQueryBeanResult<Job> getOtherWorkOrders() {
    // Other work orders come from a separate finder method, not from a job type filter.
    return PCDependencies.getJobFinder().findMisassignedDesktopPolicyChangesFor(getGroup());
  }

  public String getDisplayMode(boolean forWorkQueue) {
    // Returns an empty string when no group is set; otherwise it places the group's display name
    // in the localized view-jobs label. forWorkQueue is ignored.
    return (getGroup() != null) ? new DisplayKey("Web.Team.Summary.ViewJobs.For").localize(getGroup().getDisplayName()) : "";
  }
}
