// Stand-in for the host platform's LocationRisk: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public abstract class LocationRisk extends Reinsurable implements com.elnovio._generated.entity.LocationRiskInternal {
  public static final EntityTypeReference<LocationRisk> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LocationRisk");
  protected LocationRisk(Void ignoreMe) {
    super(ignoreMe);
  }

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LOCATION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Location");

  public entity.AccountLocation getAccountLocation() {
    return (entity.AccountLocation) StandInFieldStore.get(this, "AccountLocation");
  }




  public PolicyLocation getLocation() {
    return (PolicyLocation) StandInFieldStore.get(this, "Location");
  }

  public void setAccountLocation(Object o) {
    StandInFieldStore.set(this, "AccountLocation", o);
  }

  public void setDenormalizedFK() {
  }
}
