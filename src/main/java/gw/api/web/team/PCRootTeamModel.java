/*
 * Supplies the team screens for the root of the team tree, whose work lists hold the items that
 * have no assigned group. Each list page queries with a one-element key list holding null, and
 * every has...Page method reports its page as present. The summary and can-view checks delegate to
 * PCTeamModelUtil with this model and its group. The can-view checks build a by-role summary that
 * leaves out child groups, so a tab's visibility rests only on user rows plus any misassigned and
 * queued rows.
 */
package gw.api.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.treeview.team.RootTeamModel;

import entity.Activity;
import entity.Job;
import entity.Renewal;
import entity.Submission;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.team.TeamModel;
import gw.api.web.team.summaryrow.TeamSummaryRow;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import typekey.TeamStatsType;

public class PCRootTeamModel extends RootTeamModel implements PCTeamModel {

  @Override
  public boolean hasSummaryPage() {
    return true;
  }

  @Override
  public String getLastCalculated() {
    return PCTeamModelUtil.localizeLastCalculatedDate(PCDependencies.getStatisticsCache().getLastCalculatedDate());
  }

  @Override
  public TeamModel[] getSubModels() {
    // Keeps the parent's sub models in their order and appends the misassigned and queued entries,
    // built with a null argument, after them; the copy into an ArrayList is needed because
    // Arrays.asList returns a fixed-size list that would reject added entries.
    TeamModel[] teamModels = super.getSubModels();
    List <TeamModel> models = new ArrayList<TeamModel>(Arrays.asList(teamModels));
    TeamModel[] misassignedAndQueuedTeams = PLDependencies.getTeamModelFactory().createSpecialEntryTeamModels(null);
    models.addAll(Arrays.asList(misassignedAndQueuedTeams));
    return models.toArray(new TeamModel[models.size()]);
  }

  @Override
  public TeamSummaryRow[] getSummary(TeamStatsType displayMode) {
    // Rows come in the order child groups, users, then misassigned and queued; the last two are
    // added only when getGroup() is not null.
    return PCTeamModelUtil.getSummary(displayMode, this, getGroup());
  }

  public TeamSummaryRow[] getSummaryExcludingGroups(TeamStatsType displayMode) {
    return PCTeamModelUtil.getSummaryExcludingGroups(displayMode, this, getGroup());
  }

  @Override
  public boolean hasActivitiesPage() {
    return true;
  }

  @Override
  public IQueryBeanResult<Activity> getActivities() {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());
    // The key list holds one null entry, so the query targets activities whose assigned group is
    // null rather than those of any real group.
    query.compareIn(Activity.ASSIGNEDGROUP_PROP.get(), Arrays.asList(new Key[]{null}));
    return query.select();
  }


  @Override
  public boolean hasSubmissionsPage() {
    return true;
  }

  @Override
  public IQueryBeanResult<Job> getSubmissions() {
    // The same null-group restriction is built on the Submission subtype, so only submissions
    // without an assigned group are listed.
    return Job.restrictors.assignedToAnyGroup(new Key[]{null}).buildQuery(Submission.TYPE.get()).select();
  }

  @Override
  public boolean hasRenewalsPage() {
    return true;
  }

  @Override
  public IQueryBeanResult<Job> getRenewals() {
    return Job.restrictors.assignedToAnyGroup(new Key[]{null}).buildQuery(Renewal.TYPE.get()).select();
  }

  @Override
  public boolean hasOtherWorkOrdersPage() {
    return true;
  }

  @Override
  public IQueryBeanResult<Job> getOtherWorkOrders() {
    // The other-work-order type restriction is combined with the null-group one before the query
    // is built on the base Job type.
    return Job.restrictors
      .ofTypes(Job.types.getOtherWorkOrderTypes())
      .with(Job.restrictors.assignedToAnyGroup(new Key[]{null}))
      .buildQuery(Job.TYPE.get())
      .select();
  }

  @Override
  public boolean canViewSubmissions() {
    // Passes when each of the open, new and bound submission totals, summed over user, misassigned
    // and queued rows with nulls as zero, is at most TeamScreenTabVisibilityRowCountCutoff; with a
    // cutoff of 500, totals of 120, 30 and 501 hide the tab.
    return PCTeamModelUtil.canViewSubmissions(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  @Override
  public boolean canViewRenewals() {
    return PCTeamModelUtil.canViewRenewals(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  @Override
  public boolean canViewOtherWorkOrders() {
    return PCTeamModelUtil.canViewOtherWorkOrders(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }

  @Override
  public String getDisplayMode(boolean above1000groups) {
    // Returns an empty string whatever the flag.
    return "";
  }

  @Override
  public boolean canViewActivities() {
    return PCTeamModelUtil.canViewActivities(getSummaryExcludingGroups(TeamStatsType.TC_BYROLE));
  }
}
