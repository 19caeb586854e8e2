// Stand-in for the host platform's UserRoleOwner: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface UserRoleOwner extends com.elnovio._generated.entity.UserRoleOwnerInternal, KeyableBean {
  EntityTypeReference<UserRoleOwner> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserRoleOwner");
  default void assignUserRole(User user, Group group, typekey.UserRole userRole) {
    ((gw.api.assignment.UserRoleOwner) StandInDelegates.get(this, "gw.api.assignment.UserRoleOwner")).assignUserRole(user, group, userRole);
  }


  default UserRoleAssignmentDelegate getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return ((gw.api.assignment.UserRoleOwner) StandInDelegates.get(this, "gw.api.assignment.UserRoleOwner")).getUserRoleAssignmentByRole(userRole);
  }
}
