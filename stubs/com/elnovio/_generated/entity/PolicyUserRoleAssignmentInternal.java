// Stand-in for the host platform's PolicyUserRoleAssignmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class PolicyUserRoleAssignmentInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setAssignmentDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentDate", date);
  }

  public void setAssignmentStatus(Object o) {
    ((entity.KeyableBean) this).setFieldValue("AssignmentStatus", o);
  }
}
