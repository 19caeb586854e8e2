// Stand-in for the host platform's PolicyUserRoleAssignment: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyUserRoleAssignment implements UserRoleAssignmentDelegate {
  public static EntityPropertyInfoReference CLOSEDATE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference ROLE_PROP;
  public static EntityTypeReference<PolicyUserRoleAssignment> TYPE;

  public PolicyUserRoleAssignment(Bundle bundle) {
  }

  public void setAssignedByUser(User user) {
  }
}
