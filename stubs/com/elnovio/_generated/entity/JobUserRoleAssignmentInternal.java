// Stand-in for the host platform's JobUserRoleAssignmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class JobUserRoleAssignmentInternal {
  public Object getAssignedUserID() {
    return null;
  }

  public void setAssignmentDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentDate", date);
  }

  public void setAssignmentStatus(Object o) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentStatus", o);
  }
}
