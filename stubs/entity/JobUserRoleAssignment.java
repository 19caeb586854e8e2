// Stand-in for the host platform's JobUserRoleAssignment: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class JobUserRoleAssignment implements UserRoleAssignmentDelegate {
  public static EntityPropertyInfoReference ASSIGNEDGROUP_PROP;
  public static EntityPropertyInfoReference ASSIGNEDQUEUE_PROP;
  public static EntityPropertyInfoReference ASSIGNEDUSER_PROP;
  public static EntityPropertyInfoReference CLOSEDATE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP;
  public static EntityPropertyInfoReference ROLE_PROP;
  public static EntityTypeReference<JobUserRoleAssignment> TYPE;

  public JobUserRoleAssignment(Bundle bundle) {
  }

  public User getAssignedUser() {
    return null;
  }

  public Date getCloseDate() {
    return null;
  }

  public typekey.UserRole getRole() {
    return null;
  }

  public void setAssignedByUser(User user) {
  }

  public void setCloseDate(Date date) {
  }

  public void setJob(Job job) {
  }
}
