// Stand-in for the host platform's UserRole: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class UserRole extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UserRole> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserRole");
  public Role getRole() {
    return (Role) StandInFieldStore.get(this, "Role");
  }
}
