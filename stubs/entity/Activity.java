// Stand-in for the host platform's Activity: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Priority;

public class Activity extends com.elnovio._generated.entity.ActivityInternal implements Assignable, FrozenSetMember {
  public static final EntityTypeReference<Activity> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Activity");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACTIVITYPATTERN_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "ActivityPattern");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ASSIGNEDGROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AssignedGroup");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ASSIGNEDQUEUE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AssignedQueue");
  public static final DynamicEntityPropertyInfoReference ASSIGNEDUSER_DYNPROP = new DynamicEntityPropertyInfoReference<>("AssignedUser", false);
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ASSIGNEDUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AssignedUser");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> ASSIGNMENTSTATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Assignmentstatus");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ASSOCIATEDPERIOD_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AssociatedPeriod");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CLOSEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Closedate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> PREVIOUSUSER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Previoususer");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  public static final EntityPropertyInfoReference<gw.entity.ITypekeyPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "Status");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TARGETDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Targetdate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Type");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UpdateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> WORKFLOW_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Workflow");

  public Activity(Bundle bundle) {
    bundle.add(this);
  }

  public void approve() {
  }

  public boolean assignToRole(typekey.UserRole userRole) {
    return ((com.elnovio.pc.domain.activity.impl.ActivityCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.activity.impl.ActivityCoreExtMethods")).assignToRole(userRole);
  }

  /** Assigns the activity to the user and to the user's first group, where the user is in one. */
  public void assignUserAndDefaultGroup(User user) {
    setFieldValue("AssignedUser", user);
    for (Object member : gw.api.database.Queries.createQuery(GroupUser.TYPE.get()).select()) {
      if (user != null && user.equals(((GroupUser) member).getUser())) {
        setFieldValue("AssignedGroup", ((GroupUser) member).getGroup());
        return;
      }
    }
  }

  /**
   * Does nothing in this stub, whereas on the platform it assigns the activity through the
   * assignment rules.
   */
  public void autoAssign() {
  }

  /** Closes the activity as done, today. */
  public void complete() {
    StandInFieldStore.set(this, "Status", typekey.ActivityStatus.TC_COMPLETE);
    StandInFieldStore.set(this, "CloseDate", gw.api.util.DateUtil.currentDate());
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public ActivityPattern getActivityPattern() {
    return (ActivityPattern) StandInFieldStore.get(this, "ActivityPattern");
  }

  public Bean[] getAddedArrayElements(String s) {
    return null;
  }

  public Group getAssignedGroup() {
    return (Group) StandInFieldStore.get(this, "AssignedGroup");
  }

  public AssignableQueue getAssignedQueue() {
    return (AssignableQueue) StandInFieldStore.get(this, "AssignedQueue");
  }

  public User getAssignedUser() {
    return (User) StandInFieldStore.get(this, "AssignedUser");
  }

  public PolicyPeriod getAssociatedPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "AssociatedPeriod");
  }

  public typekey.UserRole getAssociatedRole() {
    return (typekey.UserRole) StandInFieldStore.get(this, "AssociatedRole");
  }


  public Contingency getContingency() {
    return (Contingency) StandInFieldStore.get(this, "Contingency");
  }

  public String getDescription() {
    return (String) StandInFieldStore.get(this, "Description");
  }

  public Job getJob() {
    return (Job) StandInFieldStore.get(this, "Job");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public UserRoleOwner getUserRoleOwner() {
    return (UserRoleOwner) StandInFieldStore.get(this, "UserRoleOwner");
  }

  public Workflow getWorkflow() {
    return (Workflow) StandInFieldStore.get(this, "Workflow");
  }

  public void reject() {
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  /** Links the pattern and takes its subject, description, priority and mandatory flag, with the given target and escalation dates. */
  public void setActivityPattern(Object o, Date date1, Date date2) {
    StandInFieldStore.set(this, "ActivityPattern", o);
    for (String field : new String[] {"Subject", "Description", "Priority", "Mandatory"}) {
      StandInFieldStore.set(this, field, StandInFieldStore.get(o, field));
    }
    StandInFieldStore.set(this, "TargetDate", date1);
    StandInFieldStore.set(this, "EscalationDate", date2);
  }

  public void setApprovalIssue(String s) {
    StandInFieldStore.set(this, "ApprovalIssue", s);
  }

  public void setAssociatedRole(Object o) {
    StandInFieldStore.set(this, "AssociatedRole", o);
  }

  public void setDescription(String s) {
    StandInFieldStore.set(this, "Description", s);
  }

  public void setFieldValue(Object o, User user) {
    StandInFieldStore.set(this, o, user);
  }

  public void setMandatory(Boolean booleanValue) {
    StandInFieldStore.set(this, "Mandatory", booleanValue);
  }

  public void setPriority(Priority priority) {
    StandInFieldStore.set(this, "Priority", priority);
  }

  public void setStatus(Object o) {
    StandInFieldStore.set(this, "Status", o);
  }

  public void setSubject(String s) {
    StandInFieldStore.set(this, "Subject", s);
  }

  /** Closes the activity as skipped. */
  public void skip() {
    StandInFieldStore.set(this, "Status", typekey.ActivityStatus.TC_SKIPPED);
    StandInFieldStore.set(this, "CloseDate", gw.api.util.DateUtil.currentDate());
  }
}
