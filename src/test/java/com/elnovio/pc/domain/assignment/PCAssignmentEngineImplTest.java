/*
 * Checks that assigning a user and group to a job for one role carries over to the job's open
 * activities tied to that role, while activities of other roles stay unassigned. The test first
 * initialises the plugin config, the activity finder and the assignment engine. It then commits a
 * submission that has two open activities, one per role, and assigns the underwriter role on the
 * job. Finally it passes the resulting role assignment and the job's open activities to the
 * engine's cascade method.
 */
package com.elnovio.pc.domain.assignment;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.activity.impl.ActivityFinderImpl;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.Group;
import entity.JobUserRoleAssignment;
import entity.Submission;
import entity.User;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;
import typekey.UserRole;

class PCAssignmentEngineImplTest {

  @Test
  void aJobsRoleAssignmentCascadesToItsOpenActivitiesOfThatRoleOnly() {
    // These initialisations run before the bundle or any entity exists; the engine and finder are
    // later fetched through PLDependencies and PCDependencies.
    PCPluginConfig.init();
    ActivityFinderImpl.init();
    PCAssignmentEngineImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Submission job = new Submission(bundle);
    SubmissionImplTest.startOnNewPolicy(job);
    User underwriter = new User(bundle);
    Group group = bundle.add(new Group.Instance());
    Activity review = activity(bundle, job, UserRole.TC_UNDERWRITER);
    Activity call = activity(bundle, job, UserRole.TC_CREATOR);
    // Both activities are committed before the role is assigned, so the cascade works on
    // activities that already exist in committed form.
    bundle.commit();

    job.assignUserRole(underwriter, group, UserRole.TC_UNDERWRITER);
    // The role assignment read back here is the one the cascade copies its user and group from.
    JobUserRoleAssignment assignment = job.getUserRoleAssignmentByRole(UserRole.TC_UNDERWRITER);
    ((PCAssignmentEngineImpl) PLDependencies.getAssignmentEngine())
        .cascadeAssignment(bundle, assignment, PCDependencies.getActivityFinder().findOpenActivitiesByJob(job));

    // Only the underwriter activity's associated role matches the assigned role, so it takes both
    // the user and the group.
    assertSame(underwriter, review.getAssignedUser());
    assertSame(group, review.getAssignedGroup());
    // The creator activity has a different role, so it keeps no assigned user.
    assertNull(call.getAssignedUser());
  }

  /**
   * Builds an activity through raw field values: open status, linked to the job, and tagged with
   * the role that the cascade compares against. The activity is left uncommitted and the caller
   * commits it.
   */
  private static Activity activity(EntityBundleImpl bundle, Submission job, UserRole role) {
    Activity activity = new Activity(bundle);
    activity.setFieldValue("Status", ActivityStatus.TC_OPEN);
    activity.setFieldValue("Job", job);
    activity.setFieldValue("AssociatedRole", role);
    return activity;
  }
}
