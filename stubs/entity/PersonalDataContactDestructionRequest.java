// Stand-in for the host platform's PersonalDataContactDestructionRequest: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PersonalDataContactDestructionRequest extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PersonalDataContactDestructionRequest> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PersonalDataContactDestructionRequest");
  public String getContactPublicID() {
    return (String) StandInFieldStore.get(this, "ContactPublicID");
  }
}
