/*
 * Backs the team view entry for one member of a group, read through the GroupUser the model was
 * built with. The activity, submission, renewal and other-work-order lists are each limited to
 * work assigned to that user within that group, and every such page is shown and viewable. The
 * summary calls throw UnsupportedOperationException, which matches hasSummaryPage returning false.
 */
package com.elnovio.pc.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.treeview.team.UserTeamModel;

import entity.Activity;
import entity.GroupUser;
import entity.Job;
import entity.Renewal;
import entity.Submission;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.web.team.PCTeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;

import typekey.TeamStatsType;
import typekey.UserType;

/**
 * Concrete class for a user team model.
 * <p/>
 */
public class PCUserTeamModel extends UserTeamModel implements PCTeamModel {

  protected PCUserTeamModel(GroupUser groupUser) {
    super(groupUser);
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
    GroupUser groupUser = getGroupUser();
    return PCDependencies.getActivityFinder().getActivitiesAssignedToUser(groupUser.getUser(), groupUser.getGroup());
  }

  public boolean hasSubmissionsPage() {
    return true;
  }

  public boolean canViewSubmissions() {
    return true;
  }

  public IQueryBeanResult<Job> getSubmissions() {
    GroupUser groupUser = getGroupUser();
    // Restricts jobs to the group and user pair, then selects only the Submission subtype.
    // getRenewals differs only in the subtype it selects.
    return Job.restrictors.assignedToGroupAndUser(groupUser.getGroup(), groupUser.getUser()).buildQuery(Submission.TYPE.get()).select();
  }

  public boolean hasRenewalsPage() {
    return true;
  }

  public boolean canViewRenewals() {
    return true;
  }

  public IQueryBeanResult<Job> getRenewals() {
    GroupUser groupUser = getGroupUser();
    return Job.restrictors.assignedToGroupAndUser(groupUser.getGroup(), groupUser.getUser()).buildQuery(Renewal.TYPE.get()).select();
  }

  public boolean hasOtherWorkOrdersPage() {
    return true;
  }

  public boolean canViewOtherWorkOrders() {
    return true;
  }

  public IQueryBeanResult<Job> getOtherWorkOrders() {
    GroupUser groupUser = getGroupUser();
    // Adds the restriction for other-work-order types on top of the same group and user
    // restriction, and queries over the base Job type.
    return Job.restrictors.ofTypes(Job.types.getOtherWorkOrderTypes())
        .with(Job.restrictors.assignedToGroupAndUser(groupUser.getGroup(), groupUser.getUser()))
        .buildQuery(Job.TYPE.get())
        .select();

  }

  /**
   * Builds a label only when forWorkQueue is true, based on which UserType filters contain the
   * user's type; otherwise the result stays empty.
   */
  public String getDisplayMode(boolean forWorkQueue) {
    String displayMode = "";
    if (forWorkQueue) {
      User user = getGroupUser().getUser();
      if (UserType.TYPE.get().getTypeKeysByFilterName("ByRole").contains(user.getUserType())) {
        displayMode = new DisplayKey("Web.Team.Summary.ViewJobs.ByRole").localize();
      }
      // For example, a type in both ByRole and ByActivity gives the ByRole text, a space, then the
      // AndByActivity text. A type only in ByActivity gives the ByActivity text, and a type in
      // neither gives an empty string.
      if (UserType.TYPE.get().getTypeKeysByFilterName("ByActivity").contains(user.getUserType())) {
        if (displayMode.isEmpty()) {
          displayMode = new DisplayKey("Web.Team.Summary.ViewJobs.ByActivity").localize();
        } else {
          displayMode = displayMode.concat(" " + new DisplayKey("Web.Team.Summary.ViewJobs.AndByActivity").localize());
        }
      }
    }
    return displayMode;
  }

}
