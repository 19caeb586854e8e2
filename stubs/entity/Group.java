// Stand-in for the host platform's Group: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Group extends KeyableBean {
  EntityPropertyInfoReference BRANCHCODE_PROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = null;
  EntityPropertyInfoReference ORGANIZATION_PROP = null;
  IEntityPropertyInfo PARENT_PROP = null;
  EntityPropertyInfoReference SECURITYZONE_PROP = null;
  EntityTypeReference<Group> TYPE = null;
  EntityPropertyInfoReference USERS_PROP = null;

  default void addToUsers(GroupUser groupUser) {
  }

  default Group[] getChildGroups() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default GroupProducerCode[] getGroupProducerCodes() {
    return null;
  }

  default Object getGroupType() {
    return null;
  }

  default Key getID() {
    return null;
  }

  default Object getLoadFactor() {
    return null;
  }

  default Object[] getMembersNoSystemUsers() {
    return null;
  }

  default String getName() {
    return null;
  }

  default Organization getOrganization() {
    return null;
  }

  default Group getParent() {
    return null;
  }

  default Object[] getProducerCodes() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default Group getRootGroup() {
    return null;
  }

  default Object getSecurityZone() {
    return null;
  }

  default Iterable<GroupUser> getUsers() {
    return null;
  }

  default Object getVisibilityZone() {
    return null;
  }

  default boolean isAncestor(Group group) {
    return false;
  }

  default boolean isNew() {
    return false;
  }

  default Object isWorldVisible() {
    return null;
  }

  default void populateUserProducerCode(User user) {
  }

  default void removeFromUsers(GroupUser groupUser) {
  }

  default void removeUser(User user) {
  }

  default void setLoadFactor(Object o) {
  }

  default void setOrganization(Object o) {
  }

  default void setParent(Group group) {
  }

  default void setSecurityZone(Object o) {
  }

  default void setVisibilityZone(Object o) {
  }

  default void setWorldVisible(Object o) {
  }
}
