// Stand-in for the host platform's Activity: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Priority;

public class Activity {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference ACTIVITYPATTERN_PROP;
  public static EntityPropertyInfoReference ASSIGNEDGROUP_PROP;
  public static EntityPropertyInfoReference ASSIGNEDQUEUE_PROP;
  public static DynamicEntityPropertyInfoReference ASSIGNEDUSER_DYNPROP;
  public static EntityPropertyInfoReference ASSIGNEDUSER_PROP;
  public static EntityPropertyInfoReference ASSIGNMENTSTATUS_PROP;
  public static EntityPropertyInfoReference ASSOCIATEDPERIOD_PROP;
  public static EntityPropertyInfoReference CLOSEDATE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference PREVIOUSUSER_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityPropertyInfoReference TARGETDATE_PROP;
  public static EntityTypeReference<Activity> TYPE;
  public static EntityPropertyInfoReference TYPE_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP;
  public static EntityPropertyInfoReference WORKFLOW_PROP;

  public Activity(Bundle bundle) {
  }

  public void approve() {
  }

  public boolean assignToRole(typekey.UserRole userRole) {
    return false;
  }

  public void assignUserAndDefaultGroup(User user) {
  }

  public void autoAssign() {
  }

  public void complete() {
  }

  public Account getAccount() {
    return null;
  }

  public ActivityPattern getActivityPattern() {
    return null;
  }

  public Bean[] getAddedArrayElements(String s) {
    return null;
  }

  public Group getAssignedGroup() {
    return null;
  }

  public AssignableQueue getAssignedQueue() {
    return null;
  }

  public User getAssignedUser() {
    return null;
  }

  public PolicyPeriod getAssociatedPeriod() {
    return null;
  }

  public typekey.UserRole getAssociatedRole() {
    return null;
  }


  public Contingency getContingency() {
    return null;
  }

  public Object getDescription() {
    return null;
  }

  public Object getID() {
    return null;
  }

  public Job getJob() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public UserRoleOwner getUserRoleOwner() {
    return null;
  }

  public Workflow getWorkflow() {
    return null;
  }

  public boolean isNew() {
    return false;
  }

  public void reject() {
  }

  public void remove() {
  }

  public void setAccount(Account account) {
  }

  public void setActivityPattern(Object o, Date date1, Date date2) {
  }

  public void setApprovalIssue(String s) {
  }

  public void setAssociatedRole(Object o) {
  }

  public void setDescription(String s) {
  }

  public void setFieldValue(Object o, User user) {
  }

  public void setMandatory(Boolean booleanValue) {
  }

  public void setPriority(Priority priority) {
  }

  public void setStatus(Object o) {
  }

  public void setSubject(String s) {
  }

  public void skip() {
  }
}
