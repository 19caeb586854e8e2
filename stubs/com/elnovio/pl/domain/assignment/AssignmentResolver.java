// Stand-in for the host platform's AssignmentResolver: only the members this code base calls.
package com.elnovio.pl.domain.assignment;

import entity.Activity;
import entity.Assignable;
import entity.KeyableBean;
import gw.pl.persistence.core.Key;

public class AssignmentResolver {
  private final AssignmentEngineImpl _engine;
  private final Key _assignmentID;
  private final Key _groupID;

  public AssignmentResolver(AssignmentEngineImpl engine, Key assignmentID, Key groupID) {
    _engine = engine;
    _assignmentID = assignmentID;
    _groupID = groupID;
  }

  /** Assigns the assignable (of the owner) to the group and user of the keys. */
  public void assignToUser(Object owner, Object assignable, Key groupID, Key userID) {
    ((KeyableBean) assignable).setFieldValue("AssignedGroup", com.elnovio.pl.system.bundle.BeanStore.resolve(groupID));
    ((KeyableBean) assignable).setFieldValue("AssignedUser", com.elnovio.pl.system.bundle.BeanStore.resolve(userID));
  }

  /** Whether the activity is now assigned to the group and user of the assignable. */
  public boolean checkAssignment(Activity activity, Assignable assignable) {
    com.elnovio._generated.entity.AssignableInternal done = com.elnovio.pl.system.internal.InternalMethods.asAssignableInternal(assignable);
    return java.util.Objects.equals(activity.getAssignedGroupID(), done.getAssignedGroupID()) && java.util.Objects.equals(activity.getAssignedUserID(), done.getAssignedUserID());
  }

  public void finishAssignment(KeyableBean keyableBean, Assignable assignable, Key userID) {
  }

  protected void selectDefaults(KeyableBean aOwner, Assignable aAssignable) {
  }
}
