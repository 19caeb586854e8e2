// Stand-in for the host platform's PurgedRootInfo: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PurgedRootInfo {
  public static EntityPropertyInfoReference PURGEDATE_PROP;
  public static EntityPropertyInfoReference PURGETYPE_PROP;
  public static EntityTypeReference<PurgedRootInfo> TYPE;

  public PurgedRootInfo(Bundle bundle) {
  }


  public void remove() {
  }

  public void setAttributeName(String s) {
  }

  public void setAttributeValue(Object o) {
  }
}
