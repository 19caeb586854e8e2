// Stand-in for the host platform's UserSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.UserType;

public class UserSearchCriteria extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UserSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserSearchCriteria");
  public ContactSearchCriteria getContact() {
    return (ContactSearchCriteria) StandInFieldStore.get(this, "Contact");
  }

  public String getProducerCode() {
    return (String) StandInFieldStore.get(this, "ProducerCode");
  }

  public UserType getUserType() {
    return (UserType) StandInFieldStore.get(this, "UserType");
  }
}
