// Stand-in for the host platform's PolicyHoldZone: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Country;
import typekey.ZoneType;

public class PolicyHoldZone extends com.elnovio._generated.entity.PolicyHoldZoneInternal implements KeyableBean {
  public static final EntityTypeReference<PolicyHoldZone> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyHoldZone");
  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public Country getCountry() {
    return (Country) StandInFieldStore.get(this, "Country");
  }

  public ZoneType getZoneType() {
    return (ZoneType) StandInFieldStore.get(this, "ZoneType");
  }
}
