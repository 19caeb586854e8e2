// Stand-in for the host platform's ProducerCodeRole: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProducerCodeRole {
  public static EntityPropertyInfoReference ROLE_PROP;
  public static EntityTypeReference<ProducerCodeRole> TYPE;

  public ProducerCodeRole(Bundle bundle) {
  }


  public Key getOriginalValue(Object o) {
    return null;
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public Role getRole() {
    return null;
  }

  public void setRole(Role role) {
  }
}
