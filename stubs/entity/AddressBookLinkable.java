// Stand-in for the host platform's AddressBookLinkable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class AddressBookLinkable extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AddressBookLinkable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AddressBookLinkable");
  public static final DynamicEntityPropertyInfoReference ADDRESSBOOKUID_DYNPROP = new DynamicEntityPropertyInfoReference<>("AddressBookUID", false);
}
