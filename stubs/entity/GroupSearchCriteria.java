// Stand-in for the host platform's GroupSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class GroupSearchCriteria extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<GroupSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GroupSearchCriteria");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXCLUDEROOTGROUP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExcludeRootGroup");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> GROUPTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "GroupType");

  public String getBranchCode() {
    return (String) StandInFieldStore.get(this, "BranchCode");
  }

  public String getBranchName() {
    return (String) StandInFieldStore.get(this, "BranchName");
  }

  /**
   * The stub casts every field value to String, so asking for a field that holds a non-string
   * value throws ClassCastException here, unlike the platform's getFieldValue, which returns the
   * value as an Object.
   */
  public String getFieldValue(String s) {
    return (String) StandInFieldStore.get(this, s);
  }

  public String getProducerCode() {
    return (String) StandInFieldStore.get(this, "ProducerCode");
  }

  public boolean isExcludeRootGroup() {
    Object value = StandInFieldStore.get(this, "ExcludeRootGroup");
    return value == null ? false : (Boolean) value;
  }

  public void setExcludeRootGroup(boolean b) {
    StandInFieldStore.set(this, "ExcludeRootGroup", b);
  }

  public void setGroupType(Object o) {
    StandInFieldStore.set(this, "GroupType", o);
  }
}
