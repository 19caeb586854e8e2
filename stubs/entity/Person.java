// Stand-in for the host platform's Person: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Person extends com.elnovio.pl.persistence.code.StandInBean implements com.elnovio._generated.entity.PersonInternal, Contact {
  public static final EntityTypeReference<Person> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Person");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> FIRSTNAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "FirstName");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LASTNAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "LastName");

  { // the contact's AccountHolderCount column defaults to 0 on a new bean
    StandInFieldStore.set(this, "AccountHolderCount", 0);
  }

  public Person() {
  }

  public Person(Object o) {
    StandInFieldStore.join(this, o);
  }

  public void setFirstName(String s) {
    StandInFieldStore.set(this, "FirstName", s);
  }

  public void setLastName(String s) {
    StandInFieldStore.set(this, "LastName", s);
  }

  public void setPrimaryAddress(Address address) {
    StandInFieldStore.set(this, "PrimaryAddress", address);
  }
}
