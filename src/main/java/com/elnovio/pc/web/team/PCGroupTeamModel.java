/*
 * Backs the team view for one group. Summary rows and visibility checks come from PCTeamModelUtil,
 * while the activity, submission, renewal and other-work-order lists are database queries limited
 * to items assigned to this group. Every page flag returns true, and each canView check rebuilds
 * the by-role summary that excludes subgroups before deciding.
 */
package com.elnovio.pc.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.web.treeview.team.GroupTeamModel;
import com.elnovio.pl.web.treeview.team.SpecialEntryTeamModel;

import entity.Activity;
import entity.Group;
import entity.Job;
import entity.Renewal;
import entity.Submission;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.web.team.PCTeamModel;
import gw.api.web.team.PCTeamModelUtil;
import gw.api.web.team.summaryrow.TeamSummaryRow;
import gw.pl.persistence.core.Key;

import java.util.Arrays;

import typekey.TeamStatsType;

/**
 * Concrete class for a group team model.
 * <p/>
 */
public class PCGroupTeamModel extends GroupTeamModel implements PCTeamModel {

  protected PCGroupTeamModel(Group group, SpecialEntryTeamModel[] specialEntryTeamModels) {
    super(group, specialEntryTeamModels);
  }

  public boolean hasSummaryPage() {
    return true;
  }

  /**
   * The value is the statistics cache's last calculation time, localized for display.
   */
  public String getLastCalculated() {
    return PCTeamModelUtil.localizeLastCalculatedDate(PCDependencies.getStatisticsCache().getLastCalculatedDate());
  }

  public TeamSummaryRow[] getSummary(TeamStatsType viewType) {
    return PCTeamModelUtil.getSummary(viewType, this, getGroup());
  }

  public TeamSummaryRow[] getSummaryExcludingGroups(TeamStatsType viewType) {
    return PCTeamModelUtil.getSummaryExcludingGroups(viewType, this, getGroup());
  }

  public boolean hasActivitiesPage() {
    return true;
  }

  @SuppressWarnings({"unchecked"})
  public IQueryBeanResult<Activity> getActivities() {
    // Matches only activities whose assigned group is this group's own ID, passed as a one-element
    // key list, so activities assigned to subgroups do not match this condition.
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    query.compareIn(Activity.ASSIGNEDGROUP_PROP.get(), Arrays.asList(new Key[]{getGroup().getID()}));
    return query.select();
  }

  public boolean canViewActivities() {
    // Calls getSummaryExcludingGroups on each check, so the summary is recomputed every time
    // rather than held by this model.
    return PCTeamModelUtil.canViewActivities(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  public boolean hasSubmissionsPage() {
    return true;
  }

  public IQueryBeanResult<Job> getSubmissions() {
    // Submissions and renewals share one group assignment restriction and differ only in the
    // subtype passed to buildQuery.
    return Job.restrictors.assignedToAnyGroup(new Key[]{getGroup().getID()}).buildQuery(Submission.TYPE.get()).select();
  }

  public boolean canViewSubmissions() {
    return PCTeamModelUtil.canViewSubmissions(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  public boolean hasRenewalsPage() {
    return true;
  }

  public IQueryBeanResult<Job> getRenewals() {
    return Job.restrictors.assignedToAnyGroup(new Key[]{getGroup().getID()}).buildQuery(Renewal.TYPE.get()).select();
  }

  public boolean canViewRenewals() {
    return PCTeamModelUtil.canViewRenewals(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  public boolean hasOtherWorkOrdersPage() {
    return true;
  }

  public IQueryBeanResult<Job> getOtherWorkOrders() {
    // Combines the other-work-order type restriction with the group assignment restriction and
    // queries the base Job type, so the results can span several job subtypes.
    return Job.restrictors.ofTypes(Job.types.getOtherWorkOrderTypes())
        .with(Job.restrictors.assignedToAnyGroup(new Key[]{getGroup().getID()}))
        .buildQuery(Job.TYPE.get())
        .select();
  }

  public boolean canViewOtherWorkOrders() {
    return PCTeamModelUtil.canViewOtherWorkOrders(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  /**
   * A group has no display mode text, whatever the value of forWorkQueue.
   */
  public String getDisplayMode(boolean forWorkQueue) {
    return "";
  }
}
