package com.elnovio.pc.domain.community.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Organization;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserRole;

import org.junit.jupiter.api.Test;

import typekey.SystemPermissionType;

class OrganizationEditBasicPermissionHandlerTest {

  @Test
  void theOwnOrganizationPermissionLetsAUserEditOnlyTheOrganizationHeBelongsTo() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization agency = bundle.add(new Organization());
    Organization other = bundle.add(new Organization());
    Role role = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", role);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_ORGEDITBASICEX);
    User agent = bundle.add(new User(bundle));
    agent.setOrganization(agency);
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", agent);
    held.setFieldValue("Role", role);
    bundle.commit();

    OrganizationEditBasicPermissionHandler handler = new OrganizationEditBasicPermissionHandler();
    assertTrue(handler.hasPermission(agent, agency));
    assertFalse(handler.hasPermission(agent, other));
  }
}
