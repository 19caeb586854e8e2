// Stand-in for the host platform's ContactTag: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactTag {
  public static EntityPropertyInfoReference ADDRESSBOOKUID_PROP;
  public static EntityTypeReference<ContactTag> TYPE;
}
