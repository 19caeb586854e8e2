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

public class ProducerCodeInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /** Adds the element to the bean's array property and points its ProducerCode link at the bean (the bean is an entity.ProducerCode). */
  private void addTo(String property, Object element) {
    Object[] current = (Object[]) ((entity.KeyableBean) this).getFieldValue(property);
    Object[] added = java.util.Arrays.copyOf(current == null ? (Object[]) java.lang.reflect.Array.newInstance(element.getClass(), 0) : current, (current == null ? 0 : current.length) + 1);
    added[added.length - 1] = element;
    ((entity.KeyableBean) this).setFieldValue(property, added);
    ((entity.KeyableBean) element).setFieldValue("ProducerCode", this);
  }

  /** Takes the element out of the bean's array property. */
  private void removeFrom(String property, Object element) {
    Object[] current = (Object[]) ((entity.KeyableBean) this).getFieldValue(property);
    if (current != null) {
      ((entity.KeyableBean) this).setFieldValue(property, java.util.Arrays.stream(current).filter(e -> e != element)
          .toArray(n -> (Object[]) java.lang.reflect.Array.newInstance(current.getClass().getComponentType(), n)));
    }
  }

  public void addToCommissionPlans(CommissionPlan commissionPlan) {
    addTo("CommissionPlans", commissionPlan);
  }

  public void addToGroupProducerCodes(GroupProducerCode groupProducerCode) {
    addTo("GroupProducerCodes", groupProducerCode);
  }

  public void addToProducerCodeRoles(ProducerCodeRole producerCodeRole) {
    addTo("ProducerCodeRoles", producerCodeRole);
  }

  public void addToUserProducerCodes(UserProducerCode userProducerCode) {
    addTo("UserProducerCodes", userProducerCode);
  }

  public GroupProducerCode getGroupProducerCodeFor(Group group) {
    return ((com.elnovio.pc.domain.product.impl.ProducerCodeInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.product.impl.ProducerCodeInternalMethods")).getGroupProducerCodeFor(group);
  }

  public Key getOrganizationID() {
    return StandInLinks.idOf(this, "Organization");
  }

  public ProducerCodeRole getProducerCodeRoleFor(Role role) {
    return ((com.elnovio.pc.domain.product.impl.ProducerCodeInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.product.impl.ProducerCodeInternalMethods")).getProducerCodeRoleFor(role);
  }

  public void removeFromCommissionPlans(CommissionPlan commissionPlan) {
    removeFrom("CommissionPlans", commissionPlan);
  }

  public void removeFromGroupProducerCodes(GroupProducerCode groupProducerCode) {
    removeFrom("GroupProducerCodes", groupProducerCode);
  }

  public void removeFromProducerCodeRoles(ProducerCodeRole producerCodeRole) {
    removeFrom("ProducerCodeRoles", producerCodeRole);
  }

  public void removeFromUserProducerCodes(UserProducerCode userProducerCode) {
    removeFrom("UserProducerCodes", userProducerCode);
  }

  public void setAddress(Address address) {
    ((entity.KeyableBean) this).setFieldValue("Address", address);
  }

  public void setBranch(Group group) {
    ((entity.KeyableBean) this).setFieldValue("Branch", group);
  }

  public void setOrganization(Organization organization) {
    ((entity.KeyableBean) this).setFieldValue("Organization", organization);
  }

  public void setParent(ProducerCode producerCode) {
    ((entity.KeyableBean) this).setFieldValue("Parent", producerCode);
  }

  public void setPreferredUnderwriter(User user) {
    ((entity.KeyableBean) this).setFieldValue("PreferredUnderwriter", user);
  }
}
