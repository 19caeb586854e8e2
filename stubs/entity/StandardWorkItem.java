// Stand-in for the host platform's StandardWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class StandardWorkItem {
  public static EntityPropertyInfoReference BUSINESSCREATIONTIME_PROP;
  public static EntityPropertyInfoReference QUEUETYPE_PROP;
  public static EntityPropertyInfoReference TARGET_PROP;
  public static EntityTypeReference<StandardWorkItem> TYPE;

  public Date getBusinessCreationTime() {
    return null;
  }

  public Object[] getDisplayName() {
    return null;
  }

  public Object getException() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Object getTarget() {
    return null;
  }
}
