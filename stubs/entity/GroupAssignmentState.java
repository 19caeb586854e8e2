// Stand-in for the host platform's GroupAssignmentState: only the members this code base calls.
package entity;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupAssignmentState {
  public static EntityPropertyInfoReference LASTACTIVITYGRP_PROP;
  public static EntityPropertyInfoReference LASTJOBGRP_PROP;
  public static EntityPropertyInfoReference LASTREVIEWGRP_PROP;
  public static EntityTypeReference<GroupAssignmentState> TYPE;

  public Object getAccountLoad() {
    return null;
  }

  public Group getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public Group getGroup() {
    return null;
  }

  public Object getJobLoad() {
    return null;
  }

  public boolean getPublicID() {
    return false;
  }

  public void setAccountLoad(Integer integer) {
  }

  public void setJobLoad(Integer integer) {
  }
}
