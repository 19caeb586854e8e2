// Stand-in for the host platform's PolicyTermRestoreRequest: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PolicyTermRestoreRequest {
  public static EntityPropertyInfoReference POLICYTERM_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP;

  public PolicyTermRestoreRequest(Bundle bundle) {
  }

  public String getReason() {
    return null;
  }

  public User getRequestingUser() {
    return null;
  }

  public boolean isShouldCreateActivity() {
    return false;
  }

  public void setReason(String s) {
  }

  public void setRequestingUser(User user) {
  }

  public void setShouldCreateActivity(boolean b) {
  }
}
