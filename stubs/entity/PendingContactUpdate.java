// Stand-in for the host platform's PendingContactUpdate: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PendingContactUpdate {
  public static EntityPropertyInfoReference LICENSESTATE_PROP;
}
