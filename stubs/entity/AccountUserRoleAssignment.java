// Stand-in for the host platform's AccountUserRoleAssignment: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountUserRoleAssignment {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference ASSIGNEDUSER_PROP;
  public static EntityPropertyInfoReference CLOSEDATE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference ROLE_PROP;
  public static EntityTypeReference<AccountUserRoleAssignment> TYPE;

  public AccountUserRoleAssignment(Bundle bundle) {
  }

  public typekey.UserRole getRole() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setAssignedByUser(User user) {
  }
}
