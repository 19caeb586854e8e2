// Stand-in for the host platform's JobUserRoleAssignment: only the members this code base calls.
package entity;

import typekey.GroupType;
import gw.pl.persistence.core.Key;
import gw.lang.SimplePropertyProcessing;
import gw.internal.gosu.parser.ExtendedType;
import gw.api.assignment.DynamicUserAssignmentStrategy;
import gw.api.assignment.DynamicGroupAssignmentStrategy;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.exception.IllegalAssignmentException;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

/**
 * Records assignments in StandInFieldStore: assign with a group and user, assignGroup and
 * assignUser store what they are given and return true, while each other assign and autoAssign
 * method assigns nothing and returns false.
 */
public class JobUserRoleAssignment extends com.elnovio.pl.persistence.code.StandInBean implements com.elnovio._generated.entity.JobUserRoleAssignmentInternal, UserRoleAssignment {
  public static final EntityTypeReference<JobUserRoleAssignment> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.JobUserRoleAssignment");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNEDGROUP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Assignedgroup");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNEDQUEUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AssignedQueue");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ASSIGNEDUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AssignedUser");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CLOSEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CloseDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RetiredValue");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> ROLE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Role");

  public JobUserRoleAssignment(Bundle bundle) {
    bundle.add(this);
  }

  public User getAssignedUser() {
    return (User) StandInFieldStore.get(this, "AssignedUser");
  }

  public Date getCloseDate() {
    return (Date) StandInFieldStore.get(this, "CloseDate");
  }

  public typekey.UserRole getRole() {
    return (typekey.UserRole) StandInFieldStore.get(this, "Role");
  }

  public void setAssignedByUser(User user) {
    StandInFieldStore.set(this, "AssignedByUser", user);
  }

  public void setCloseDate(Date date) {
    StandInFieldStore.set(this, "CloseDate", date);
  }

  public void setJob(Job job) {
    StandInFieldStore.set(this, "Job", job);
  }

  @Override
  public boolean assign(Group group, User user) {
    StandInFieldStore.set(this, "AssignedGroup", group);
    StandInFieldStore.set(this, "AssignedUser", user);
    return true;
  }

  @Override
  public void assign(Key groupID, Key userID) throws NoAssignmentFoundException, IllegalAssignmentException {
    StandInFieldStore.set(this, "GroupID", groupID);
    StandInFieldStore.set(this, "UserID", userID);
  }

  @Override
  public boolean assignActivityToQueue(AssignableQueue aq) {
    return false;
  }

  @Override
  public boolean assignActivityToQueue(AssignableQueue aq, Group bundleGroup) {
    return false;
  }

  @Override
  public boolean assignByUserAttributes(AttributeBasedAssignmentCriteria attributeCriteria) {
    return false;
  }

  @Override
  public boolean assignByUserAttributes(AttributeBasedAssignmentCriteria attributeCriteria, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignByUserAttributes(AttributeBasedAssignmentCriteria attributeCriteria, boolean useRoundRobinAssignment, Group bundleGroup) {
    return false;
  }

  @Override
  public boolean assignGroup(Group group) {
    StandInFieldStore.set(this, "AssignedGroup", group);
    return true;
  }

  @Override
  public boolean assignGroupByGroupType(GroupType groupType) {
    return false;
  }

  @Override
  public boolean assignGroupByLocation(GroupType groupType, Address address, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignGroupByLocation(GroupType groupType, Address address, boolean useRoundRobinAssignment, Group group) {
    return false;
  }

  @Override
  public boolean assignGroupByRoundRobin(GroupType groupType) {
    return false;
  }

  @Override
  public boolean assignGroupByRoundRobin(GroupType groupType, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignGroupByRoundRobin(GroupType groupType, boolean useRoundRobinAssignment, Group bundleGroup) {
    return false;
  }

  @Override
  public boolean assignGroupDynamically(DynamicGroupAssignmentStrategy strategy, Group bundleGroup, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignToCreator(Editable editable) {
    return false;
  }

  @Override
  public boolean assignToCreator(Editable editable, Group group) {
    return false;
  }

  @Override
  public boolean assignToFNOLQueue() {
    return false;
  }

  @Override
  public boolean assignToIssueOwner() {
    return false;
  }

  @Override
  public boolean assignToQueue() {
    return false;
  }

  @Override
  public boolean assignUser(User user) {
    StandInFieldStore.set(this, "AssignedUser", user);
    return true;
  }

  @Override
  public boolean assignUserAndDefaultGroup(User user) {
    return false;
  }

  @Override
  public boolean assignUserByLocation(Address address) {
    return false;
  }

  @Override
  public boolean assignUserByLocation(Address address, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignUserByLocation(Address address, boolean useRoundRobinAssignment, Group group) {
    return false;
  }

  @Override
  public boolean assignUserByLocationAndAttributes(Address address, AttributeBasedAssignmentCriteria attributeCriteria, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignUserByLocationAndAttributes(Address address, AttributeBasedAssignmentCriteria attributeCriteria, boolean useRoundRobinAssignment, Group group) {
    return false;
  }

  @Override
  public boolean assignUserByRoundRobin() {
    return false;
  }

  @Override
  public boolean assignUserByRoundRobin(boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean assignUserByRoundRobin(boolean useRoundRobinAssignment, Group bundleGroup) {
    return false;
  }

  @Override
  public boolean assignUserDynamically(DynamicUserAssignmentStrategy strategy, Group bundleGroup, boolean useRoundRobinAssignment) {
    return false;
  }

  @Override
  public boolean autoAssign() {
    return false;
  }

  @Override
  public boolean autoAssign(Group group, User user) {
    return false;
  }

  @Override
  public AttributeBasedAssignmentCriteria createUserAttributes() {
    return null;
  }

  @Override
  public entity.User getAssignedUserWithUpdate() {
    return ((com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods")).getAssignedUserWithUpdate();
  }

  @Override
  public typekey.UserRole getAssignmentRole() {
    return (typekey.UserRole) StandInFieldStore.get(this, "AssignmentRole");
  }

  @Override
  public Assignable getCurrentAssignment() {
    return (Assignable) StandInFieldStore.get(this, "CurrentAssignment");
  }

  @Override
  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  @Override
  public Key getGroupID() {
    return (Key) StandInFieldStore.get(this, "GroupID");
  }

  @Override
  public User getUser() {
    return (User) StandInFieldStore.get(this, "User");
  }

  @Override
  public Key getUserID() {
    return (Key) StandInFieldStore.get(this, "UserID");
  }

  @Override
  public void setAssignedGroup(Group group) {
    StandInFieldStore.set(this, "AssignedGroup", group);
  }

  @Override
  public void setAssignedQueue(AssignableQueue queue) {
    StandInFieldStore.set(this, "AssignedQueue", queue);
  }

  @Override
  public void setAssignedUser(User user) {
    StandInFieldStore.set(this, "AssignedUser", user);
  }

  @Override
  public void setAssignedUserWithUpdate(entity.User user) {
    ((com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods")).setAssignedUserWithUpdate(user);
  }

  @Override
  public void setAssignmentRole(typekey.UserRole assignRole) {
    StandInFieldStore.set(this, "AssignmentRole", assignRole);
  }

  @Override
  public void setGroup(Group value) {
    StandInFieldStore.set(this, "Group", value);
  }

  @Override
  public void setGroupID(Key key) {
    StandInFieldStore.set(this, "GroupID", key);
  }

  @Override
  public void setUser(User value) {
    StandInFieldStore.set(this, "User", value);
  }

  @Override
  public void setUserID(Key key) {
    StandInFieldStore.set(this, "UserID", key);
  }
}
