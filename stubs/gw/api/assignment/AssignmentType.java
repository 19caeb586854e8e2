// Stand-in for the host platform's AssignmentType: only the members this code base calls.
package gw.api.assignment;

import entity.DynamicAssignmentState;
import entity.GroupAssignmentState;
import entity.GroupUserAssignmentState;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

/**
 * Getters give 0 or null and setters store nothing in this stub; the platform's type reads and
 * writes the given assignment state.
 */
public class AssignmentType {
  public static void addAssignmentType(AssignmentType assignmentType) {
  }

  protected IEntityType getAssignableClass() {
    return null;
  }

  public int getGroupLoad(GroupAssignmentState state) {
    return 0;
  }

  public Key getLastAssignedGroup(DynamicAssignmentState state) {
    return null;
  }

  public Key getLastAssignedGroup(GroupAssignmentState state) {
    return null;
  }

  public Key getLastAssignedUser(DynamicAssignmentState state) {
    return null;
  }

  public Key getLastAssignedUser(GroupAssignmentState state) {
    return null;
  }

  public int getUserLoad(GroupUserAssignmentState state) {
    return 0;
  }

  public int intValue(Object o) {
    return 0;
  }

  public void setGroupLoad(GroupAssignmentState state, int load) {
  }

  public void setLastAssignedGroup(DynamicAssignmentState state, Key groupId) {
  }

  public void setLastAssignedGroup(GroupAssignmentState state, Key userId) {
  }

  public void setLastAssignedUser(DynamicAssignmentState state, Key userId) {
  }

  public void setLastAssignedUser(GroupAssignmentState state, Key userId) {
  }

  public void setUserLoad(GroupUserAssignmentState state, int load) {
  }
}
