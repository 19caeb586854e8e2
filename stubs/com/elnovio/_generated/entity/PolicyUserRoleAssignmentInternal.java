// Stand-in for the host platform's PolicyUserRoleAssignmentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class PolicyUserRoleAssignmentInternal {
  public void setAssignmentDate(Date date) {
  }

  public void setAssignmentStatus(Object o) {
  }
}
