// Stand-in for the host platform's ProducerCodeInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Address;
import entity.CommissionPlan;
import entity.Group;
import entity.GroupProducerCode;
import entity.Organization;
import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;
import entity.UserProducerCode;
import gw.pl.persistence.core.Key;

public class ProducerCodeInternal {
  public void addToCommissionPlans(CommissionPlan commissionPlan) {
  }

  public void addToGroupProducerCodes(GroupProducerCode groupProducerCode) {
  }

  public void addToProducerCodeRoles(ProducerCodeRole producerCodeRole) {
  }

  public void addToUserProducerCodes(UserProducerCode userProducerCode) {
  }

  public GroupProducerCode getGroupProducerCodeFor(Group group) {
    return null;
  }

  public Key getOrganizationID() {
    return null;
  }

  public ProducerCodeRole getProducerCodeRoleFor(Role role) {
    return null;
  }

  public void removeFromCommissionPlans(CommissionPlan commissionPlan) {
  }

  public void removeFromGroupProducerCodes(GroupProducerCode groupProducerCode) {
  }

  public void removeFromProducerCodeRoles(ProducerCodeRole producerCodeRole) {
  }

  public void removeFromUserProducerCodes(UserProducerCode userProducerCode) {
  }

  public void setAddress(Address address) {
  }

  public void setBranch(Group group) {
  }

  public void setOrganization(Organization organization) {
  }

  public void setParent(ProducerCode producerCode) {
  }

  public void setPreferredUnderwriter(User user) {
  }
}
