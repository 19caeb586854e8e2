// Stand-in for the host platform's GroupUserAssignmentState: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface GroupUserAssignmentState extends KeyableBean {
  EntityTypeReference<GroupUserAssignmentState> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GroupUserAssignmentState");

  default Object getAccountLoad() {
    return StandInFieldStore.get(this, "AccountLoad");
  }

  default GroupAssignmentState getGroupAssignmentState() {
    return (GroupAssignmentState) StandInFieldStore.get(this, "GroupAssignmentState");
  }

  default Object getJobLoad() {
    return StandInFieldStore.get(this, "JobLoad");
  }

  default User getUser() {
    return (User) StandInFieldStore.get(this, "User");
  }

  default void setAccountLoad(Integer integer) {
    StandInFieldStore.set(this, "AccountLoad", integer);
  }

  default void setJobLoad(Integer integer) {
    StandInFieldStore.set(this, "JobLoad", integer);
  }
}
