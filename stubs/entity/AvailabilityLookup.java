// Stand-in for the host platform's AvailabilityLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.AvailabilityType;

public abstract class AvailabilityLookup extends com.elnovio._generated.entity.AvailabilityLookupInternal implements StateDrivenLookup, Lookup {
  public static final EntityTypeReference<AvailabilityLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AvailabilityLookup");
  public static final DynamicEntityPropertyInfoReference AVAILABILITY_DYNPROP = new DynamicEntityPropertyInfoReference<>("Availability", false);
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> ENDEFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EndEffectiveDate", false);
  public static final DynamicEntityPropertyInfoReference LOOKUPTABLECODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("LookupTableCode", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STARTEFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "StartEffectiveDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ENDEFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EndEffectiveDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> STARTEFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("StartEffectiveDate", false);

  public AvailabilityType getAvailability() {
    return (AvailabilityType) StandInFieldStore.get(this, "Availability");
  }

  public Date getEndEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EndEffectiveDate");
  }

  public Date getStartEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "StartEffectiveDate");
  }

  public void setAvailability(AvailabilityType availabilityType) {
    StandInFieldStore.set(this, "Availability", availabilityType);
  }

  /**
   * Takes any Object and stores it unchecked, so a non-Date value fails only at the cast in
   * getEndEffectiveDate, unlike the entity's typed setter.
   */
  public void setEndEffectiveDate(Object o) {
    StandInFieldStore.set(this, "EndEffectiveDate", o);
  }

  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, String s) {
    StandInFieldStore.set(this, iEntityPropertyInfo, s);
  }

  public void setLookupTableCode(String s) {
    StandInFieldStore.set(this, "LookupTableCode", s);
  }

  public void setStartEffectiveDate(Date date) {
    StandInFieldStore.set(this, "StartEffectiveDate", date);
  }

  /** The commit's insert callback reaches the program's implementation. */
  public void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }
}
