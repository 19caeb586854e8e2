/*
 * Backs the team view entry for a group's in-queue work. Only activities are available, fetched
 * from the activity finder's in-queue lookup for the group. The summary, submission, renewal and
 * other-work-order getters throw UnsupportedOperationException, so callers must first check the
 * matching page flag, which is false for each of them.
 */
package com.elnovio.pc.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.treeview.team.InQueueTeamModel;

import entity.Activity;
import entity.Group;
import entity.Job;

import gw.api.database.IQueryBeanResult;
import gw.api.web.team.PCTeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;

import typekey.TeamStatsType;

/**
 * Concrete class for an "In queue" team model.
 * <p/>
 */
public class PCInQueueTeamModel extends InQueueTeamModel implements PCTeamModel {

  protected PCInQueueTeamModel(Group group) {
    super(group);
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
    return PCDependencies.getActivityFinder().findInQueueActivitiesByGroup(getGroup());
  }

  public boolean hasSubmissionsPage() {
    return false;
  }

  /**
   * Returns true even though hasSubmissionsPage is false; renewals and other work orders follow
   * the same split.
   */
  public boolean canViewSubmissions() {
    return true;
  }

  public IQueryBeanResult<Job> getSubmissions() {
    throw new UnsupportedOperationException();
  }

  public boolean hasRenewalsPage() {
    return false;
  }

  public IQueryBeanResult<Job> getRenewals() {
    throw new UnsupportedOperationException();
  }

  public boolean canViewRenewals() {
    return true;
  }

  public boolean hasOtherWorkOrdersPage() {
    return false;
  }

  public IQueryBeanResult<Job> getOtherWorkOrders() {
    throw new UnsupportedOperationException();
  }

  public boolean canViewOtherWorkOrders() {
    return true;
  }

  public String getDisplayMode(boolean forWorkQueue) {
    // Places the group's display name in the localized view-jobs label, or returns an empty string
    // when no group is set. forWorkQueue is not consulted.
    return (getGroup() != null) ? new DisplayKey("Web.Team.Summary.ViewJobs.For").localize(getGroup().getDisplayName()) : "";
  }

}
