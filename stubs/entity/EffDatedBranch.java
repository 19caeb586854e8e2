// Stand-in for the host platform's EffDatedBranch: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;

public interface EffDatedBranch extends EffDatedBase {
  EntityTypeReference<EffDatedBranch> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffDatedBranch");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = null;
  DynamicEntityPropertyInfoReference CANCELLATIONDATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  DynamicEntityPropertyInfoReference LOCKED_DYNPROP = null;
  DynamicEntityPropertyInfoReference MODELNUMBER_DYNPROP = null;
  DynamicEntityPropertyInfoReference MOST_RECENT_MODEL_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIODID_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIOD_END_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIOD_START_DYNPROP = null;

  default List getAllEffectiveDates() {
    return (List) StandInFieldStore.get(this, "AllEffectiveDates");
  }


  default Date getCancellationDate() {
    return (Date) StandInFieldStore.get(this, "CancellationDate");
  }

  default Date getEditEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EditEffectiveDate");
  }


  default Date getPeriodEnd() {
    return (Date) StandInFieldStore.get(this, "PeriodEnd");
  }

  default Key getPeriodId() {
    return (Key) StandInFieldStore.get(this, "PeriodId");
  }

  default Date getPeriodStart() {
    return (Date) StandInFieldStore.get(this, "PeriodStart");
  }

  default boolean isCanceled() {
    Object value = StandInFieldStore.get(this, "Canceled");
    return value == null ? false : (Boolean) value;
  }

  default boolean isEffective(Date date) {
    return false;
  }

  default boolean isNewPeriod() {
    Object value = StandInFieldStore.get(this, "NewPeriod");
    return value == null ? false : (Boolean) value;
  }

  default void setFieldValue(ILinkPropertyInfo iLinkPropertyInfo, EffDatedContainer effDatedContainer) {
    StandInFieldStore.set(this, iLinkPropertyInfo, effDatedContainer);
  }
}
