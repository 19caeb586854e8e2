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

public interface EffDatedBranch extends com.elnovio._generated.entity.EffDatedBranchInternal, EffDatedBase {
  EntityTypeReference<EffDatedBranch> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffDatedBranch");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BasedOnID", true);
  DynamicEntityPropertyInfoReference CANCELLATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("CancellationDate", false);
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  DynamicEntityPropertyInfoReference LOCKED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Locked", false);
  DynamicEntityPropertyInfoReference MODELNUMBER_DYNPROP = new DynamicEntityPropertyInfoReference<>("ModelNumber", false);
  DynamicEntityPropertyInfoReference MOST_RECENT_MODEL_DYNPROP = new DynamicEntityPropertyInfoReference<>("MostRecentModel", false);
  DynamicEntityPropertyInfoReference PERIODID_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodId", false);
  DynamicEntityPropertyInfoReference PERIOD_END_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodEnd", false);
  DynamicEntityPropertyInfoReference PERIOD_START_DYNPROP = new DynamicEntityPropertyInfoReference<>("PeriodStart", false);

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

  /** Whether the branch's period covers the date: from its start, up to its end. */
  default boolean isEffective(Date date) {
    Date start = (Date) StandInFieldStore.get(this, "PeriodStart");
    Date end = (Date) StandInFieldStore.get(this, "PeriodEnd");
    return start != null && end != null && !date.before(start) && date.before(end);
  }

  default boolean isNewPeriod() {
    Object value = StandInFieldStore.get(this, "NewPeriod");
    return value == null ? false : (Boolean) value;
  }

  default void setFieldValue(ILinkPropertyInfo iLinkPropertyInfo, EffDatedContainer effDatedContainer) {
    StandInFieldStore.set(this, iLinkPropertyInfo, effDatedContainer);
  }
}
