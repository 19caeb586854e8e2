// Stand-in for the host platform's AddressBookLinkable: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class AddressBookLinkable {
  public static DynamicEntityPropertyInfoReference ADDRESSBOOKUID_DYNPROP;
}
