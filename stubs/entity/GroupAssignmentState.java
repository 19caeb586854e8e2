// Stand-in for the host platform's GroupAssignmentState: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class GroupAssignmentState extends com.elnovio.pl.persistence.code.StandInBean implements LastAssignedUserContainer {
  public static final EntityTypeReference<GroupAssignmentState> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GroupAssignmentState");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LASTACTIVITYGRP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Lastactivitygrp");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LASTJOBGRP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Lastjobgrp");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LASTREVIEWGRP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Lastreviewgrp");

  public Object getAccountLoad() {
    return StandInFieldStore.get(this, "AccountLoad");
  }

  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  public Object getJobLoad() {
    return StandInFieldStore.get(this, "JobLoad");
  }

  public void setAccountLoad(Integer integer) {
    StandInFieldStore.set(this, "AccountLoad", integer);
  }

  public void setJobLoad(Integer integer) {
    StandInFieldStore.set(this, "JobLoad", integer);
  }
}
