/*
 * Builds a group with its members and assigned activities in an entity bundle, runs the
 * team-screens batch process under the production dependency set, and checks the counts it leaves
 * in the statistics cache and in the UserGroupStats rows. The first test also reads the counts
 * back through the group team model behind the team tab. The second shows that a job role
 * assignment naming a user but no group adds nothing to the member's role-based count. In both
 * tests the data is committed before the dependencies are set and the batch is started.
 */
package com.elnovio.pc.system.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.web.team.PCGroupTeamModel;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.CustomizableSystemClock;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.Cancellation;
import entity.Group;
import entity.GroupUser;
import entity.JobUserRoleAssignment;
import entity.User;
import entity.UserContact;
import entity.UserGroupStats;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.web.team.summaryrow.TeamSummaryRow;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;
import typekey.BatchProcessType;
import typekey.TeamStatsType;
import typekey.UserRole;

class PCTeamStatsCalculatorTest {

  @Test
  void teamScreensBatchCountsEachMembersWorkAndTheTeamTabShowsIt() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Group group = bundle.add(new Group.Instance());
    group.setFieldValue("Name", "Team Stats East");
    User user = new User(bundle);
    UserContact contact = new UserContact(bundle);
    contact.setFieldValue("FirstName", "Dee");
    contact.setFieldValue("LastName", "Ray");
    user.setFieldValue("Contact", contact);
    // The GroupUser ties the user to the group, and the cache's per-member stats are later looked
    // up by this membership.
    GroupUser member = bundle.add(new GroupUser(null));
    member.setFieldValue("Group", group);
    member.setFieldValue("User", user);
    // Two open activities and one completed activity, all assigned to the same user in this group,
    // give the 2 open and 1 completed counts asserted below.
    for (ActivityStatus status : new ActivityStatus[]{ActivityStatus.TC_OPEN, ActivityStatus.TC_OPEN, ActivityStatus.TC_COMPLETE}) {
      Activity activity = new Activity(bundle);
      activity.setFieldValue("AssignedGroup", group);
      activity.setFieldValue("AssignedUser", user);
      activity.setFieldValue("Status", status);
      // completed on Monday 10 June 2024 in the morning; the batch runs that afternoon, and counts it for this week
      activity.setFieldValue("CloseDate", status == ActivityStatus.TC_COMPLETE ? new GregorianCalendar(2024, 5, 10, 9, 0).getTime() : null);
    }
    bundle.commit();

    // Installs the production dependency set. The clock it supplies is cast to
    // CustomizableSystemClock so the test can fix the current time.
    ProductionPCDependencySet.setDependencies();
    CustomizableSystemClock clock = (CustomizableSystemClock) PLDependencies.getSystemClock();
    // Fixes the current time a few hours after the completed activity's close time, on the same
    // day.
    clock.setDateTime(new GregorianCalendar(2024, 5, 10, 15, 0).getTime());
    try {
      // Runs the batch twice, so the UserGroupStats row count below can show that a rerun replaces
      // rows instead of adding to them.
      PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_TEAMSCREENS, null);
      PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_TEAMSCREENS, null);
    } finally {
      // Clearing the fixed time in finally undoes it even if a batch run throws.
      clock.setDateTime(null);
    }

    assertNotNull(PCDependencies.getStatisticsCache().getLastCalculatedDate());
    // Member counts come from the activities assigned to this user within this group.
    assertEquals(2, PCDependencies.getStatisticsCache().getGroupUserStats(member).getOpenActivities());
    assertEquals(1, PCDependencies.getStatisticsCache().getGroupUserStats(member).getCompletedActivities());
    // The group's open count equals the member's because the member is the group's only user.
    assertEquals(2, PCDependencies.getStatisticsCache().getGroupStats(group).getOpenActivities());
    // the second run replaced the first one's rows: one for the member, one for the group
    assertEquals(2, Query.make(UserGroupStats.TYPE.get()).compare("Group", Relop.Equals, group).select().getCount());
    PCGroupTeamModel model = (PCGroupTeamModel) PLDependencies.getTeamModelFactory().createGroupTeamModel(group);
    // The first BYROLE row is the single member, named from the user contact's first and last
    // name.
    TeamSummaryRow userRow = model.getSummary(TeamStatsType.TC_BYROLE)[0];
    assertEquals(2, userRow.getOpenActivities());
    assertEquals("Dee Ray", userRow.getName());
  }

  @Test
  void aPolicyTransactionWhoseRoleNamesAUserButNoGroupIsLeftOutOfTheTeamCounts() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Group group = bundle.add(new Group.Instance());
    group.setFieldValue("Name", "Team Stats West");
    User user = new User(bundle);
    GroupUser member = bundle.add(new GroupUser(null));
    member.setFieldValue("Group", group);
    member.setFieldValue("User", user);
    Activity activity = new Activity(bundle);
    activity.setFieldValue("AssignedGroup", group);
    activity.setFieldValue("AssignedUser", user);
    activity.setFieldValue("Status", ActivityStatus.TC_OPEN);
    // A cancellation on a new policy gets an underwriter role for the member's user through
    // JobUserRoleAssignment, but nothing ties that job to the group.
    Cancellation cancellation = new Cancellation(bundle);
    SubmissionImplTest.startOnNewPolicy(cancellation);
    JobUserRoleAssignment role = new JobUserRoleAssignment(bundle);
    role.setFieldValue("Job", cancellation);
    role.setFieldValue("AssignedUser", user);
    role.setFieldValue("Role", UserRole.TC_UNDERWRITER);
    bundle.commit();

    ProductionPCDependencySet.setDependencies();
    // Runs once with the real clock; only open and role-based counts are checked.
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_TEAMSCREENS, null);

    assertEquals(1, PCDependencies.getStatisticsCache().getGroupUserStats(member).getOpenActivities());
    // Zero: although the role assignment names the member's user, it has no group and is left out
    // of the member's mid-term change count.
    assertEquals(0, PCDependencies.getStatisticsCache().getGroupUserStats(member).getOpenMidTermChangesByRole());
  }
}
