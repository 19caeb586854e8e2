/*
 * Checks how the job finder picks a user's jobs of one type. A job counts for the user if it has a
 * role assignment for them, or an open activity of theirs updated now. Canceled activities and
 * other users' assignments do not count. Five jobs on new policies are committed and searched for
 * two users and two job types, and the results are compared as sets of job numbers.
 */
package com.elnovio.pc.domain.job.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Activity;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.Renewal;
import entity.Submission;
import entity.User;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;

class JobFinderImplTest {

  @Test
  void aUsersRenewalsAreThoseAssignedToThemOrWithTheirOpenRecentActivity() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    User user = new User(bundle);
    User colleague = new User(bundle);
    Renewal assigned = job(new Renewal(bundle), "R-4001");
    roleAssignment(bundle, assigned, user);
    Renewal withActivity = job(new Renewal(bundle), "R-4002");
    activity(bundle, withActivity, user, ActivityStatus.TC_OPEN);
    // The same user's activity on this renewal is canceled, so it must not count.
    Renewal withCanceledActivity = job(new Renewal(bundle), "R-4003");
    activity(bundle, withCanceledActivity, user, ActivityStatus.TC_CANCELED);
    Renewal colleagues = job(new Renewal(bundle), "R-4004");
    roleAssignment(bundle, colleagues, colleague);
    // A submission assigned to the user, which a renewal search must skip.
    Submission submission = job(new Submission(bundle), "S-4005");
    roleAssignment(bundle, submission, user);
    bundle.commit();

    // The finder is initialised before PCDependencies hands it out.
    JobFinderImpl.init();

    // R-4001 counts by assignment and R-4002 by open activity. R-4003's canceled activity,
    // R-4004's colleague and the submission are all excluded.
    assertEquals(Set.of("R-4001", "R-4002"), jobNumbers(PCDependencies.getJobFinder().findJobsOfTypeByUser(typekey.Job.TC_RENEWAL, user)));
    // The colleague gets only the renewal assigned to them.
    assertEquals(Set.of("R-4004"), jobNumbers(PCDependencies.getJobFinder().findJobsOfTypeByUser(typekey.Job.TC_RENEWAL, colleague)));
    // The user's submission assignment counts once the searched type is Submission.
    assertEquals(Set.of("S-4005"), jobNumbers(PCDependencies.getJobFinder().findJobsOfTypeByUser(typekey.Job.TC_SUBMISSION, user)));
  }

  /**
   * Sets the job number and puts the job on a new policy, returning it with its own type so calls
   * can chain.
   */
  private static <T extends Job> T job(T job, String jobNumber) {
    job.setFieldValue("JobNumber", jobNumber);
    SubmissionImplTest.startOnNewPolicy(job);
    return job;
  }

  private static void roleAssignment(EntityBundleImpl bundle, Job job, User user) {
    JobUserRoleAssignment assignment = new JobUserRoleAssignment(bundle);
    assignment.setFieldValue("Job", job);
    assignment.setFieldValue("AssignedUser", user);
  }

  private static void activity(EntityBundleImpl bundle, Job job, User user, ActivityStatus status) {
    Activity activity = new Activity(bundle);
    activity.setFieldValue("Job", job);
    activity.setFieldValue("AssignedUser", user);
    activity.setFieldValue("Status", status);
    // UpdateTime is set to now, so the activity is recent.
    activity.setFieldValue("UpdateTime", new Date());
  }

  private static Set<String> jobNumbers(Iterable<? extends Job> jobs) {
    // Collects job numbers into a set, so order is ignored and duplicates collapse.
    return StreamSupport.stream(jobs.spliterator(), false).map(Job::getJobNumber).collect(Collectors.toSet());
  }
}
