// Stand-in for the host platform's Company: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Company extends com.elnovio.pl.persistence.code.StandInBean implements Contact {
  public static final EntityTypeReference<Company> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Company");

  { // the contact's AccountHolderCount column defaults to 0 on a new bean
    StandInFieldStore.set(this, "AccountHolderCount", 0);
  }

  public Company() {
  }

  public Company(Object o) {
    StandInFieldStore.join(this, o);
  }

  public void setPrimaryAddress(Address address) {
    StandInFieldStore.set(this, "PrimaryAddress", address);
  }
}
