// Stand-in for the host platform's Zone: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Country;
import typekey.ZoneType;
public class Zone extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Zone> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Zone");
  public static final ZoneFinder finder = new ZoneFinder();

  public Country getCountry() {
    return (Country) StandInFieldStore.get(this, "Country");
  }

  public ZoneType getZoneType() {
    return (ZoneType) StandInFieldStore.get(this, "ZoneType");
  }

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  /**
   * Looks zones up in the store by their country, zone type and code.
   */
  public static class ZoneFinder {
    public Zone findZone(Country country, ZoneType zoneType, String code) {
      Query<Zone> query = Query.make(TYPE.get());
      query.compare("Country", Relop.Equals, country);
      query.compare("ZoneType", Relop.Equals, zoneType);
      query.compare("Code", Relop.Equals, code);
      return query.select().getAtMostOneRow();
    }
  }
}
