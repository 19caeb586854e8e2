// Stand-in for the host platform's Group: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Group extends com.elnovio._generated.entity.GroupInternal, KeyableBean, com.elnovio.pl.system.bundle.InsertCallback {
  EntityTypeReference<Group> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Group");
  EntityPropertyInfoReference<IEntityPropertyInfo> BRANCHCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Branchcode");
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  EntityPropertyInfoReference<IColumnPropertyInfo> ORGANIZATION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Organization");
  EntityPropertyInfoReference<gw.entity.ILinkPropertyInfo> PARENT_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Parent");
  EntityPropertyInfoReference<IColumnPropertyInfo> SECURITYZONE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "SecurityZone");
  EntityPropertyInfoReference<IColumnPropertyInfo> USERS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Users");

  default void addToUsers(GroupUser groupUser) {
    StandInFieldStore.addTo(this, "Users", groupUser);
  }

  default Group[] getChildGroups() {
    Group[] children = (Group[]) StandInFieldStore.get(this, "ChildGroups");
    if (children != null) {
      return children;
    }
    // The child groups are the groups whose parent is this group.
    java.util.List<Group> found = new java.util.ArrayList<>();
    for (Object group : gw.api.database.Queries.createQuery(TYPE.get()).select()) {
      if (this.equals(((Group) group).getParent())) {
        found.add((Group) group);
      }
    }
    return found.toArray(new Group[0]);
  }

  default GroupProducerCode[] getGroupProducerCodes() {
    return StandInFieldStore.array(this, "GroupProducerCodes", GroupProducerCode.class);
  }

  default typekey.GroupType getGroupType() {
    return (typekey.GroupType) StandInFieldStore.get(this, "GroupType");
  }

  default Object getLoadFactor() {
    return StandInFieldStore.get(this, "LoadFactor");
  }

  default GroupUser[] getMembersNoSystemUsers() {
    // The members whose user is not a system user.
    java.util.List<GroupUser> members = new java.util.ArrayList<>();
    for (GroupUser member : getUsers()) {
      if (member.getUser() == null || member.getUser().getFieldValue("SystemUserType") == null) {
        members.add(member);
      }
    }
    return members.toArray(new GroupUser[0]);
  }

  default String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  default Organization getOrganization() {
    return (Organization) StandInFieldStore.get(this, "Organization");
  }

  default Group getParent() {
    return (Group) StandInFieldStore.get(this, "Parent");
  }

  default ProducerCode[] getProducerCodes() {
    return StandInFieldStore.array(this, "ProducerCodes", ProducerCode.class);
  }

  default Group getRootGroup() {
    return (Group) StandInFieldStore.get(this, "RootGroup");
  }

  default entity.SecurityZone getSecurityZone() {
    return (entity.SecurityZone) StandInFieldStore.get(this, "SecurityZone");
  }

  default GroupUser[] getUsers() {
    GroupUser[] users = (GroupUser[]) StandInFieldStore.get(this, "Users");
    if (users != null) {
      return users;
    }
    // The members of a group are the group users that link to it.
    gw.api.database.Query<GroupUser> query = gw.api.database.Queries.createQuery(GroupUser.TYPE.get());
    query.compare(GroupUser.GROUP_PROP.get(), gw.api.database.Relop.Equals, this);
    java.util.List<GroupUser> found = new java.util.ArrayList<>();
    for (GroupUser user : query.select()) {
      found.add(user);
    }
    return found.toArray(new GroupUser[0]);
  }

  default Object getVisibilityZone() {
    return StandInFieldStore.get(this, "VisibilityZone");
  }

  /** Whether this group is the given group or one of its parents, up the hierarchy. */
  default boolean isAncestor(Group group) {
    java.util.Set<Group> seen = new java.util.HashSet<>();
    for (Group g = group; g != null && seen.add(g); g = g.getParent()) {
      if (g.equals(this)) {
        return true;
      }
    }
    return false;
  }

  default Boolean isWorldVisible() {
    return (Boolean) StandInFieldStore.get(this, "WorldVisible");
  }

  default void populateUserProducerCode(User user) {
    ((com.elnovio.pc.domain.community.impl.GroupCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.GroupCoreExtMethods")).populateUserProducerCode(user);
  }

  default void removeFromUsers(GroupUser groupUser) {
    ((com.elnovio.pc.domain.community.impl.GroupCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.GroupCoreExtMethods")).removeFromUsers(groupUser);
  }

  /**
   * The body is empty in this stub, so the call changes nothing and the user stays among this
   * group's users, unlike the platform's Group, where removeUser takes the user's membership out
   * of the group.
   */
  default void removeUser(User user) {
  }

  default void setLoadFactor(Object o) {
    StandInFieldStore.set(this, "LoadFactor", o);
  }

  default void setOrganization(Object o) {
    StandInFieldStore.set(this, "Organization", o);
  }

  default void setParent(Group group) {
    StandInFieldStore.set(this, "Parent", group);
  }

  default void setSecurityZone(Object o) {
    StandInFieldStore.set(this, "SecurityZone", o);
  }

  /** The commit's callbacks reach the program's implementation. */
  default void beforeInsert() {
    ((com.elnovio.pl.domain.community.impl.GroupImpl) StandInDelegates.get(this, "com.elnovio.pl.domain.community.impl.GroupImpl")).beforeInsert();
  }

  default void beforeUpdate() {
    ((com.elnovio.pl.domain.community.impl.GroupImpl) StandInDelegates.get(this, "com.elnovio.pl.domain.community.impl.GroupImpl")).beforeUpdate();
  }

  default void setVisibilityZone(Object o) {
    StandInFieldStore.set(this, "VisibilityZone", o);
  }

  default void setWorldVisible(Object o) {
    StandInFieldStore.set(this, "WorldVisible", o);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements Group {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
