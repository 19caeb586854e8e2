// Stand-in for the host platform's UserProducerCode: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UserProducerCode {
  public static EntityPropertyInfoReference PRODUCERCODE_PROP;
  public static EntityPropertyInfoReference ROLE_PROP;
  public static EntityTypeReference<UserProducerCode> TYPE;
  public static EntityPropertyInfoReference USER_PROP;

  public UserProducerCode(Bundle bundle) {
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public Object getRole() {
    return null;
  }

  public User getUser() {
    return null;
  }

  public void setRole(Role role) {
  }

  public void setUser(User user) {
  }
}
