// Stand-in for the host platform's WorksheetContainer: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class WorksheetContainer extends com.elnovio._generated.entity.WorksheetContainerInternal implements KeyableBean, Extractable, RootInfo, com.elnovio.pl.system.bundle.InsertCallback, com.elnovio.pl.system.bundle.UpdateCallback {
  public static final EntityTypeReference<WorksheetContainer> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorksheetContainer");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CANPURGE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CanPurge");

  public PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }


  public WorksheetData getWorksheetData() {
    return (WorksheetData) StandInFieldStore.get(this, "WorksheetData");
  }

  public boolean isCanPurge() {
    Object value = StandInFieldStore.get(this, "CanPurge");
    return value == null ? false : (Boolean) value;
  }

  public Boolean isUpdateRequired() {
    Object value = StandInFieldStore.get(this, "UpdateRequired");
    return value == null ? false : (Boolean) value;
  }

  /** The commit's callbacks reach the program's implementation, which saves the worksheets. */
  @Override
  public void beforeInsert() {
    ((com.elnovio.pl.system.bundle.InsertCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.InsertCallback")).beforeInsert();
  }

  @Override
  public void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }
}
