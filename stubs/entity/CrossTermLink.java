// Stand-in for the host platform's CrossTermLink: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CrossTermLink {
  public static EntityPropertyInfoReference LINKTYPE_PROP;
  public static EntityPropertyInfoReference OWNER_PROP;
  public static EntityPropertyInfoReference OWNINGBRANCH_PROP;
  public static EntityPropertyInfoReference TARGET_PROP;
  public static EntityTypeReference<CrossTermLink> TYPE;

  public String getLinkType() {
    return null;
  }

  public String getOwner() {
    return null;
  }

  public String getTarget() {
    return null;
  }
}
