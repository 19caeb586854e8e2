/*
 * Checks that assigning a user role on a submission stores exactly one assignment. That assignment
 * can be found by its role and carries the user, the group and a link back to the job. A role that
 * was never assigned looks up as null.
 */
package com.elnovio.pc.domain.job.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Group;
import entity.JobUserRoleAssignment;
import entity.Submission;
import entity.User;

import org.junit.jupiter.api.Test;

import typekey.UserRole;

class JobUserRoleOwnerDelegateTest {

  @Test
  void aRoleAssignedOnAJobIsFoundByItsRoleAndLinkedToTheJob() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Submission job = new Submission(bundle);
    User underwriter = new User(bundle);
    Group group = bundle.add(new Group.Instance());

    job.assignUserRole(underwriter, group, UserRole.TC_UNDERWRITER);

    JobUserRoleAssignment assignment = job.getUserRoleAssignmentByRole(UserRole.TC_UNDERWRITER);
    assertSame(underwriter, assignment.getAssignedUser());
    assertSame(group, assignment.getAssignedGroup());
    assertSame(job, assignment.getFieldValue("Job"));
    // Counted after the first lookup, so finding the assignment by role adds no second entry.
    assertEquals(1, job.getRoleAssignments().length);
    assertNull(job.getUserRoleAssignmentByRole(UserRole.TC_CREATOR));
  }
}
