// Stand-in for the host platform's ProgramCoverageGroup: only the members this code base calls.
package entity;

import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RICoverageGroupType;

public class ProgramCoverageGroup {
  public static EntityPropertyInfoReference<ITypekeyPropertyInfo> GROUPTYPE_PROP;
  public static EntityPropertyInfoReference PROGRAM_PROP;

  public ProgramCoverageGroup(Object o) {
  }

  public Object getGroupType() {
    return null;
  }

  public void setGroupType(RICoverageGroupType riCoverageGroupType) {
  }
}
