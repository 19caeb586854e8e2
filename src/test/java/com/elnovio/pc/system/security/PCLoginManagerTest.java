/*
 * Sets up PCLoginManager as the login manager and calls checkUserCanLogin for three users. One has
 * no organization, one is in an active organization and one is in an organization whose Terminated
 * field is true. Only the last is refused, with a TerminatedAgencyException whose message is
 * checked.
 */
package com.elnovio.pc.system.security;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Organization;
import entity.User;

import org.junit.jupiter.api.Test;

class PCLoginManagerTest {

  @Test
  void refusesLoginOnlyToUsersOfATerminatedOrganization() {
    PCLoginManager.init();

    // Both organizations are anonymous subclasses with no bundle; only the Terminated field tells
    // them apart.
    Organization active = new Organization() {};
    Organization terminated = new Organization() {};
    terminated.setFieldValue("Terminated", true);

    User noOrganization = new User(new EntityBundleImpl());
    User ofActive = new User(new EntityBundleImpl());
    ofActive.setOrganization(active);
    User ofTerminated = new User(new EntityBundleImpl());
    ofTerminated.setOrganization(terminated);

    // A user with no organization at all may log in.
    assertDoesNotThrow(() -> PLDependencies.getLoginManager().checkUserCanLogin(noOrganization));
    assertDoesNotThrow(() -> PLDependencies.getLoginManager().checkUserCanLogin(ofActive));
    TerminatedAgencyException e = assertThrows(TerminatedAgencyException.class,
        () -> PLDependencies.getLoginManager().checkUserCanLogin(ofTerminated));
    assertEquals("Your agency has been terminated. You cannot log in.", e.getMessage());
  }
}
