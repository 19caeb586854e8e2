// Stand-in for the host platform's GroupUserAssignmentState: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface GroupUserAssignmentState {
  EntityTypeReference<GroupUserAssignmentState> TYPE = null;

  default Object getAccountLoad() {
    return null;
  }

  default GroupAssignmentState getGroupAssignmentState() {
    return null;
  }

  default Object getJobLoad() {
    return null;
  }

  default User getUser() {
    return null;
  }

  default void setAccountLoad(Integer integer) {
  }

  default void setJobLoad(Integer integer) {
  }
}
