// Stand-in for the host platform's ScheduledItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.domain.Schedule;
import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface ScheduledItem extends com.elnovio._generated.entity.ScheduledItemInternal, EffDated {
  EntityTypeReference<ScheduledItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ScheduledItem");


  default Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  default Schedule getScheduleParent() {
    return (Schedule) StandInFieldStore.get(this, "ScheduleParent");
  }

  default String getScheduledItemEntityLabel() {
    return ((com.elnovio.pc.domain.schedule.ScheduledItemPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.schedule.ScheduledItemPublicMethods")).getScheduledItemEntityLabel();
  }
}
