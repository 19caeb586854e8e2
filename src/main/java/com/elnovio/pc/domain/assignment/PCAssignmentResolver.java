/*
 * Extends platform assignment resolution so that finishing an assignment passes role-based
 * assignments between jobs, accounts and their activities. finishAssignment dispatches on the
 * finished bean. A job or account pushes its role assignment down to matching activities through
 * cascadeAssignment. An activity pushes its assignment up to its job, or to its account when it
 * has no job, through cascadeActivityAssignment. selectDefaults fills in a missing role on job and
 * account role assignments.
 */
package com.elnovio.pc.domain.assignment;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.assignment.AssignmentEngineImpl;
import com.elnovio.pl.domain.assignment.AssignmentResolver;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Account;
import entity.Activity;
import entity.Assignable;
import entity.Job;
import entity.KeyableBean;
import entity.UserRoleAssignment;
import entity.UserRoleAssignmentDelegate;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import typekey.UserRole;

class PCAssignmentResolver extends AssignmentResolver {

  public PCAssignmentResolver(AssignmentEngineImpl engine, Key assignmentID, Key groupID) {
    super(engine, assignmentID, groupID);
  }

  /**
   * Cascading runs only after the inherited finish step has completed for the bean itself. Beans
   * other than jobs, activities and accounts are not cascaded.
   */
  @Override
  public void finishAssignment(KeyableBean keyableBean, Assignable assignable, Key userID) {
    super.finishAssignment(keyableBean, assignable, userID);

    // Nothing is cascaded for beans that are not yet stored in the database.
    if(keyableBean.getID().isTemporary()){
      return;
    }
    
    if (keyableBean instanceof Job) {
      Job job = (Job) keyableBean;
      // The job branch considers only open activities, while the account branch below takes every
      // activity the finder returns for the account.
      IQueryBeanResult<Activity> queryBeanResult = PCDependencies.getActivityFinder().findOpenActivitiesByJob(job);
      cascadeAssignment(job.getBundle(), assignable, queryBeanResult);

    } else if (keyableBean instanceof Activity) {
      cascadeActivityAssignment(keyableBean, assignable, userID);

    } else if (keyableBean instanceof Account) {
      Account account = (Account) keyableBean;
      IQueryBeanResult<Activity> queryBeanResult = PCDependencies.getActivityFinder().findActivitiesByAccount(account);
      cascadeAssignment(account.getBundle(), assignable, queryBeanResult);
    }
  }

  /**
   * Copies the finished assignable's group and user onto each activity in the result whose
   * associated role matches the assignable's role and whose group or user differs. Only a
   * UserRoleAssignment with a group, a user and a role set is cascaded; anything else returns
   * without changes. A failure on one activity is logged, and the loop moves on to the next
   * activity.
   */
  protected void cascadeAssignment(Bundle bundle, Assignable aAssignableBeanFinished, IQueryBeanResult<Activity> queryBeanResult) {
    Key finishedGroupId = InternalMethods.asAssignableInternal(aAssignableBeanFinished).getAssignedGroupID();
    Key finishedUserId = InternalMethods.asAssignableInternal(aAssignableBeanFinished).getAssignedUserID();

    if (aAssignableBeanFinished instanceof UserRoleAssignment) {
      // first handle role assignments on the aAssignableBeanFinished
      UserRole role = ((UserRoleAssignment) aAssignableBeanFinished).getRole();

      // search for activities based on this aAssignableBeanFinished's role assignment and aAssignableBeanFinished
      if (finishedGroupId != null && finishedUserId != null && role != null) {
        for (Activity activity : queryBeanResult) {
          // Prefers the instance already held by the bundle, so that changes are made on that
          // instance rather than on the query result's copy.
          Activity activityInBundle = (Activity) InternalMethods.asBundleInternal(bundle).getBeanInBundle(activity.getID());

          // this check should ensure that we don't add the activity twice to the bundle
          if (null != activityInBundle) {
            activity = activityInBundle;
          }
          // The role match uses identity. For example, an activity with the same role and group
          // but a different user is reassigned. One with the same role, group and user is skipped.
          if (activity.getAssociatedRole() == role && (!finishedGroupId.equals(com.elnovio.pc.system.internal.InternalMethods.internal(activity).getAssignedGroupID()) || !finishedUserId.equals(com.elnovio.pc.system.internal.InternalMethods.internal(activity).getAssignedUserID()))) {
            try {
              // The activity is added to the bundle, and the instance returned is the one that is
              // assigned and then checked.
              final Activity activityForAssignment = (Activity) bundle.add(activity);
              assignToUser(activityForAssignment, activityForAssignment, finishedGroupId, finishedUserId);
              // A false check is turned into the same exception that is caught below, so a failed
              // check is logged in the same way as a failed assignment.
              final boolean success = checkAssignment(activityForAssignment, aAssignableBeanFinished);
              if (!success) {
                throw new NoAssignmentFoundException(activityForAssignment, new DisplayKey("Java.Assign.UnableToFindAssignment"));
              }
            } catch (NoAssignmentFoundException nafe) {
              PLLoggerCategory.ASSIGNMENT.warn("Cannot cascade role assignment from assignablebean to activity: " + nafe.getMessage());
              // we keep cascading to the remaining activities
            }
          }
        }
      }
    }
  }

  /**
   * Pushes an activity's assignment up to the role assignment for that role on its job, or on its
   * account when the activity has no job. If the parent's role already has a user or group and
   * differs from the activity, the parent is left alone and the activity's associated role is
   * cleared instead. Otherwise, the role assignment is created if it is missing and given the
   * activity's group and user, with userID recorded as the assigning user.
   */
  private void cascadeActivityAssignment(final KeyableBean keyableBean, final Assignable assignable, final Key userID) {
    Activity assignedActivity = (Activity) keyableBean;
    Account activityAccount = assignedActivity.getAccount();
    Job activityJob = assignedActivity.getJob();
    UserRole activityRole = assignedActivity.getAssociatedRole();
    Bundle bundle = assignedActivity.getBundle();
    Key assignedGroupID = InternalMethods.asAssignableInternal(assignable).getAssignedGroupID();
    Key assignedUserID = InternalMethods.asAssignableInternal(assignable).getAssignedUserID();
    //Cascading to the job
    if (activityJob != null) {
      if (assignedGroupID != null && assignedUserID != null && activityRole != null) {
        UserRoleAssignmentDelegate jobRoleAssignment = activityJob.getUserRoleAssignmentByRole(activityRole);
        // An existing role assignment with a user or group counts as taken. Example: the job role
        // is held by group G1 and user U1, and the activity is assigned to G1 and U2. Because U2
        // differs, the activity's role is cleared.
        if (jobRoleAssignment != null && (InternalMethods.asUserRoleAssignmentDelegateInternal(jobRoleAssignment).getAssignedUserID() != null || InternalMethods.asUserRoleAssignmentDelegateInternal(jobRoleAssignment).getAssignedGroupID() != null)) {
          if (jobRoleAssignment == null || !assignedGroupID.equals(InternalMethods.asUserRoleAssignmentDelegateInternal(jobRoleAssignment).getAssignedGroupID()) || !assignedUserID.equals(InternalMethods.asUserRoleAssignmentDelegateInternal(jobRoleAssignment).getAssignedUserID())) {
            // unset the AssociatedRole field on the activity
            assignedActivity.setAssociatedRole(null);
          }
        } else {
          try {
            // The job is added to the bundle before any missing role assignment is created, so the
            // new delegate and the assignment are made on the bundle's instance.
            activityJob = (Job) bundle.add(activityJob);
            if (jobRoleAssignment == null) {
              jobRoleAssignment = activityJob.createAndAddRoleAssignment();
              jobRoleAssignment.setRole(activityRole);
            }
            assignToUser(activityJob, jobRoleAssignment, assignedGroupID, assignedUserID);
            // Records the user passed in to finishAssignment as the one who made this cascaded
            // assignment.
            InternalMethods.asUserRoleAssignmentDelegateInternal(jobRoleAssignment).setAssignedByUserID(userID);
          } catch (NoAssignmentFoundException nafe) {
            PLLoggerCategory.ASSIGNMENT.warn("Cannot cascade role assignment from activity to job: " + nafe.getMessage());
          }
        }
      }
      //Cascading to the account
    } else {
      if (assignedGroupID != null && assignedUserID != null && activityRole != null) {
        // Applies the same rules as the job branch to the activity's account.
        UserRoleAssignmentDelegate accountRoleAssignment = activityAccount.getUserRoleAssignmentByRole(activityRole);
        if (accountRoleAssignment != null && (InternalMethods.asUserRoleAssignmentDelegateInternal(accountRoleAssignment).getAssignedUserID() != null || InternalMethods.asUserRoleAssignmentDelegateInternal(accountRoleAssignment).getAssignedGroupID() != null)) {
          if (accountRoleAssignment == null || !assignedGroupID.equals(InternalMethods.asUserRoleAssignmentDelegateInternal(accountRoleAssignment).getAssignedGroupID()) || !assignedUserID.equals(InternalMethods.asUserRoleAssignmentDelegateInternal(accountRoleAssignment).getAssignedUserID())) {
            // unset the AssociatedRole field on the activity
            assignedActivity.setAssociatedRole(null);
          }
        } else {
          try {
            activityAccount = (Account) bundle.add(activityAccount);
            if (accountRoleAssignment == null) {
              accountRoleAssignment = activityAccount.createAndAddRoleAssignment();
              accountRoleAssignment.setRole(activityRole);
            }
            assignToUser(activityAccount, accountRoleAssignment, assignedGroupID, assignedUserID);
            InternalMethods.asUserRoleAssignmentDelegateInternal(accountRoleAssignment).setAssignedByUserID(userID);
          } catch (NoAssignmentFoundException nafe) {
            PLLoggerCategory.ASSIGNMENT.warn("Cannot cascade role assignment from activity to account: " + nafe.getMessage());
          }
        }
      }
    }
  }

  /**
   * After the inherited defaults are applied, a role assignment with no role whose owner is an
   * account or job is given the default assignment role. Role assignments on other owners keep a
   * null role.
   */
  @Override
  protected void selectDefaults(final KeyableBean aOwner, final Assignable aAssignable) {
    super.selectDefaults(aOwner, aAssignable);

    // If we have a UserRoleAssignment it might have a blank role
    if (aAssignable instanceof UserRoleAssignment) {
      UserRoleAssignment userRoleAssignment = (UserRoleAssignment) aAssignable;
      if ((null == userRoleAssignment.getRole()) && ((aOwner instanceof Account) || (aOwner instanceof Job))) {
        userRoleAssignment.setRole(UserRole.TC_DEFAULTASSIGNMENTROLE);
      }
    }
  }

}
