/*
 * Checks how a producer code links users through its roles. A user can be added only once the code
 * has roles, and then gets one UserProducerCode per role; removing the user drops every link. The
 * second test checks that when a role row is switched to another role, the commit drops the user
 * links made for the old role.
 */
package com.elnovio.pc.domain.product.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;
import entity.UserProducerCode;

import org.junit.jupiter.api.Test;

class ProducerCodeImplTest {

  @Test
  void aUserIsLinkedOncePerRoleOfTheCodeAndOnlyWhenTheCodeHasRoles() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    code.setFieldValue("Code", "PCI-100");
    User producer = bundle.add(new User(bundle));
    producer.setFieldValue("ExternalUser", Boolean.FALSE);
    Role agent = bundle.add(new Role());
    Role clerk = bundle.add(new Role());

    // With no roles yet, addUser throws a user-displayable error.
    assertThrows(UserDisplayableException.class, () -> code.addUser(producer));

    ProducerCodeRole agentRole = code.addRole(agent);
    assertSame(agent, agentRole.getRole());
    // Adding a role the code already has returns null instead of a second row.
    assertNull(code.addRole(agent));
    code.addRole(clerk);

    // The first addUser returns true and a repeat returns false; with two roles (agent and clerk)
    // the user gets two links.
    assertTrue(code.addUser(producer));
    assertFalse(code.addUser(producer));
    UserProducerCode[] links = code.getUserProducerCodes();
    assertEquals(2, links.length);
    assertSame(producer, links[0].getUser());
    assertSame(code, links[0].getProducerCode());

    // removeUser returns true and clears both links; a second call returns false because nothing
    // is left.
    assertTrue(code.removeUser(producer));
    assertEquals(0, code.getUserProducerCodes().length);
    assertFalse(code.removeUser(producer));
  }

  @Test
  void aRoleRowSwitchedToAnotherRoleDropsTheUserLinksOfTheOldRoleOnCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    User producer = bundle.add(new User(bundle));
    producer.setFieldValue("ExternalUser", Boolean.FALSE);
    Role agent = bundle.add(new Role());
    Role clerk = bundle.add(new Role());
    Role manager = bundle.add(new Role());
    ProducerCodeRole agentRow = code.addRole(agent);
    code.addRole(clerk);
    code.addUser(producer);
    bundle.commit();

    // The row moves from agent to manager; after the commit, agent has no links left, while the
    // clerk link stays.
    agentRow.setRole(manager);
    bundle.commit();
    assertEquals(0, code.getUserProducerCodesFor(agent).length);
    assertEquals(1, code.getUserProducerCodesFor(clerk).length);
  }
}
