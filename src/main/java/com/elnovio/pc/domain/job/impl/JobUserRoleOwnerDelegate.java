/*
 * Manages user-role assignments owned by a Job, tying the base delegate to the assignment's JOB
 * property and marking roles with the job-exclusive constraint. Assigning a role goes through the
 * base class first, then links the new assignment back to the job.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;

import entity.Group;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.User;
import entity.UserRoleAssignmentDelegate;

import typekey.UserRole;
import typekey.UserRoleConstraint;

class JobUserRoleOwnerDelegate extends UserRoleOwnerDelegateBase {

  /**
   * Constructor.
   *
   * @param owner The owner.
   */
  public JobUserRoleOwnerDelegate( final Job owner ) {
    super( owner, JobUserRoleAssignment.JOB_PROP.get() );
  }

  /**
   * {@inheritDoc}
   */
  protected UserRoleConstraint getExclusiveConstraint() {
    return UserRoleConstraint.TC_JOBEXCLUSIVE;
  }

  /**
   * {@inheritDoc}
   */
  protected String getUserRoleOwnerNameForError() {
    return ( (Job) _owner ).getDisplayName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UserRoleAssignmentDelegate assignUserRole( final User user_value, final Group group, final UserRole role ) {
    final JobUserRoleAssignment roleAssignment = (JobUserRoleAssignment) super.assignUserRole( user_value, group, role );
    final Job job = (Job) _owner;
    roleAssignment.setJob( job );
    // When the job already has a close date, the new assignment gets the same one; otherwise its
    // close date is left as the base class set it.
    if( job.getCloseDate() != null ) {
      roleAssignment.setCloseDate( job.getCloseDate() );
    }

    return roleAssignment;
  }
}
