// Stand-in for the host platform's UserContact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UserContact extends Person {
  public static final EntityTypeReference<UserContact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserContact");

  public UserContact(Object o) {
    super(o);
  }

  public Address getPrimaryAddress() {
    return (Address) StandInFieldStore.get(this, "PrimaryAddress");
  }

  public void setPrimaryAddress(Address address) {
    StandInFieldStore.set(this, "PrimaryAddress", address);
  }
}
