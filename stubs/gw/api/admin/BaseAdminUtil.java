// Stand-in for the host platform's BaseAdminUtil: only the members this code base calls.
package gw.api.admin;

import gw.lang.reflect.IType;

public class BaseAdminUtil {
  public IType getIntrinsicType() {
    return null;
  }
}
