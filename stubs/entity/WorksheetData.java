// Stand-in for the host platform's WorksheetData: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface WorksheetData extends KeyableBean {
  EntityTypeReference<WorksheetData> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorksheetData");

  default gw.lang.Blob getData() {
    return (gw.lang.Blob) StandInFieldStore.get(this, "Data");
  }

  default void setData(Object o) {
    StandInFieldStore.set(this, "Data", o);
  }

  default void setWorksheetContainer(WorksheetContainer worksheetContainer) {
    StandInFieldStore.set(this, "WorksheetContainer", worksheetContainer);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements WorksheetData {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
