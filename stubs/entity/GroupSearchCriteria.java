// Stand-in for the host platform's GroupSearchCriteria: only the members this code base calls.
package entity;

import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class GroupSearchCriteria {
  public static EntityPropertyInfoReference EXCLUDEROOTGROUP_PROP;
  public static EntityPropertyInfoReference<ITypekeyPropertyInfo> GROUPTYPE_PROP;

  public Object getBranchCode() {
    return null;
  }

  public Object getBranchName() {
    return null;
  }

  public String getFieldValue(String s) {
    return null;
  }

  public String getProducerCode() {
    return null;
  }

  public boolean isExcludeRootGroup() {
    return false;
  }

  public void setExcludeRootGroup(boolean b) {
  }

  public void setGroupType(Object o) {
  }
}
