// Stand-in for the host platform's LocationRisk: only the members this code base calls.
package entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class LocationRisk {
  public static EntityPropertyInfoReference LOCATION_PROP;

  public Object getAccountLocation() {
    return null;
  }

  public Object getBranch() {
    return null;
  }

  public Object getBranchUntyped() {
    return null;
  }

  public EffDatedVersionListImpl getLinkVersionList(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public Object getLocation() {
    return null;
  }

  public void setAccountLocation(Object o) {
  }

  public void setDenormalizedFK() {
  }
}
