// Stand-in for the host platform's Person: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Person implements Contact {
  public static EntityPropertyInfoReference FIRSTNAME_PROP;
  public static EntityPropertyInfoReference LASTNAME_PROP;
  public static EntityTypeReference<Person> TYPE;

  public Person() {
  }

  public Person(Object o) {
  }

  public void setFirstName(String s) {
  }

  public void setLastName(String s) {
  }

  public void setPrimaryAddress(Address address) {
  }
}
