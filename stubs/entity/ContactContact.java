// Stand-in for the host platform's ContactContact: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactContact {
  public static EntityPropertyInfoReference RELATEDCONTACT_PROP;
  public static EntityPropertyInfoReference SOURCECONTACT_PROP;
  public static EntityTypeReference<ContactContact> TYPE;

  public Contact getRelatedContact() {
    return null;
  }

  public Contact getSourceContact() {
    return null;
  }
}
