// Stand-in for the host platform's Company: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class Company implements Contact {
  public static EntityTypeReference<Company> TYPE;

  public Company() {
  }

  public Company(Object o) {
  }

  public void setPrimaryAddress(Address address) {
  }
}
