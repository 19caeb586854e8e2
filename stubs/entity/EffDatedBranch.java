// Stand-in for the host platform's EffDatedBranch: only the members this code base calls.
package entity;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;

public interface EffDatedBranch {
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = null;
  DynamicEntityPropertyInfoReference CANCELLATIONDATE_DYNPROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  DynamicEntityPropertyInfoReference LOCKED_DYNPROP = null;
  DynamicEntityPropertyInfoReference MODELNUMBER_DYNPROP = null;
  DynamicEntityPropertyInfoReference MOST_RECENT_MODEL_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIODID_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIOD_END_DYNPROP = null;
  DynamicEntityPropertyInfoReference PERIOD_START_DYNPROP = null;
  EntityTypeReference<EffDatedBranch> TYPE = null;

  default List getAllEffectiveDates() {
    return null;
  }


  default Date getCancellationDate() {
    return null;
  }

  default Object getDisplayName() {
    return null;
  }

  default Date getEditEffectiveDate() {
    return null;
  }

  default Key getID() {
    return null;
  }


  default Date getPeriodEnd() {
    return null;
  }

  default Key getPeriodId() {
    return null;
  }

  default Date getPeriodStart() {
    return null;
  }

  default boolean isCanceled() {
    return false;
  }

  default boolean isEffective(Date date) {
    return false;
  }

  default boolean isNewPeriod() {
    return false;
  }

  default void setFieldValue(ILinkPropertyInfo iLinkPropertyInfo, EffDatedContainer effDatedContainer) {
  }
}
