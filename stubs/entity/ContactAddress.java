// Stand-in for the host platform's ContactAddress: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactAddress {
  public static EntityPropertyInfoReference ADDRESSBOOKUID_PROP;
  public static EntityTypeReference<ContactAddress> TYPE;

  public Object getAddress() {
    return null;
  }
}
