// Stand-in for the host platform's ScheduledItem: only the members this code base calls.
package entity;

import gw.api.domain.Schedule;
import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface ScheduledItem {
  EntityTypeReference<ScheduledItem> TYPE = null;

  default ScheduledItem getBasedOnUntyped() {
    return null;
  }

  default Object getBranchUntyped() {
    return null;
  }


  default String getDisplayName() {
    return null;
  }

  default Date getEffectiveDate() {
    return null;
  }

  default Object getFieldValue(String s) {
    return null;
  }

  default IEntityType getIntrinsicType() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default Schedule getScheduleParent() {
    return null;
  }

  default String getScheduledItemEntityLabel() {
    return null;
  }
}
