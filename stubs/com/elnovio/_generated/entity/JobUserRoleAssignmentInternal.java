// Stand-in for the host platform's JobUserRoleAssignmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public interface JobUserRoleAssignmentInternal extends UserRoleAssignmentDelegateInternal {
  default gw.pl.persistence.core.Key getAssignedUserID() {
    return StandInLinks.idOf(this, "AssignedUser");
  }

  default void setAssignmentDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentDate", date);
  }

  default void setAssignmentStatus(Object o) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentStatus", o);
  }
}
