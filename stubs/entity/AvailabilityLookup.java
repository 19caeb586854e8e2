// Stand-in for the host platform's AvailabilityLookup: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.AvailabilityType;

public class AvailabilityLookup implements StateDrivenLookup, Lookup {
  public static DynamicEntityPropertyInfoReference AVAILABILITY_DYNPROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> ENDEFFECTIVEDATE_DYNPROP;
  public static DynamicEntityPropertyInfoReference LOOKUPTABLECODE_DYNPROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> STARTEFFECTIVEDATE_DYNPROP;
  public static EntityTypeReference<AvailabilityLookup> TYPE;

  public AvailabilityType getAvailability() {
    return null;
  }

  public Date getEndEffectiveDate() {
    return null;
  }

  public String getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public IEntityType getIntrinsicType() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Date getStartEffectiveDate() {
    return null;
  }

  public void setAvailability(AvailabilityType availabilityType) {
  }

  public void setEndEffectiveDate(Object o) {
  }

  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, String s) {
  }

  public void setLookupTableCode(String s) {
  }

  public void setStartEffectiveDate(Date date) {
  }
}
