// Stand-in for the host platform's UserRoleAssignmentDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface UserRoleAssignmentDelegate extends com.elnovio._generated.entity.UserRoleAssignmentDelegateInternal, Assignable {
  EntityTypeReference<UserRoleAssignmentDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserRoleAssignmentDelegate");




  default typekey.UserRole getRole() {
    return (typekey.UserRole) StandInFieldStore.get(this, "Role");
  }

  default void setRole(typekey.UserRole userRole) {
    StandInFieldStore.set(this, "Role", userRole);
  }
}
