// Stand-in for the host platform's UserContact: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class UserContact {
  public static EntityTypeReference<UserContact> TYPE;

  public UserContact(Object o) {
  }

  public Address getPrimaryAddress() {
    return null;
  }

  public void setPrimaryAddress(Address address) {
  }
}
