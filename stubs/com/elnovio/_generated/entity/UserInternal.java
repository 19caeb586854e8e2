// Stand-in for the host platform's UserInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import typekey.SystemPermissionType;

import entity.KeyableBean;

import gw.pl.persistence.core.Key;

import com.elnovio.pl.system.security.PermissionKey;
import entity.Group;
import entity.OrganizationUnderwriter;
import entity.ProducerCode;
import java.util.Set;

public class UserInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToRelatedAgencies(OrganizationUnderwriter organizationUnderwriter) {
    StandInLinks.addTo(this, "RelatedAgencies", organizationUnderwriter, OrganizationUnderwriter.class);
  }

  public Set<ProducerCode> getInheritedProducerCodes(Group group) {
    return ((com.elnovio.pc.domain.community.impl.UserCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.community.impl.UserCoreExtInternalMethods")).getInheritedProducerCodes(group);
  }

  public Key getOrganizationID() {
    return StandInLinks.idOf(this, "Organization");
  }

  public Set<ProducerCode> getProducerCodes() {
    return ((com.elnovio.pc.domain.community.impl.UserCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.community.impl.UserCoreExtInternalMethods")).getProducerCodes();
  }

  /** Whether the user holds a permission that needs no target. */
  public boolean hasPermission(Object o) {
    return o instanceof PermissionKey && ((PermissionKey) o).hasPermission((entity.User) this, null);
  }

  public boolean hasPermission(Object bean, PermissionKey permissionKey) {
    return permissionKey != null && permissionKey.hasPermission((entity.User) this, bean);
  }

  public void removeFromRelatedAgencies(OrganizationUnderwriter organizationUnderwriter) {
    StandInLinks.removeFrom(this, "RelatedAgencies", organizationUnderwriter);
  }

  public void setUseProducerCodeSecurity(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("UseProducerCodeSecurity", booleanValue);
  }

  public Key getDefaultAssignmentGroupID() {
    return StandInLinks.idOf(this, "DefaultAssignmentGroup");
  }

  public boolean isTemporary() {
    return false;
  }

  public void assertPermission(KeyableBean bean, PermissionKey permissionKey) {
  }

  public boolean hasCustomPermission(Object target, SystemPermissionType permission) {
    return com.elnovio.pl.system.dependency.PLDependencies.getPermissionCache().hasPermission(((KeyableBean) this).getID(), permission);
  }
}
