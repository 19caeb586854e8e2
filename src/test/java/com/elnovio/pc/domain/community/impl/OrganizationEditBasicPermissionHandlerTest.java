/*
 * Checks that a user holding the own-organization basic-edit permission passes the handler for the
 * organization he belongs to and fails for another. The user is built with the shared submission
 * test helper and then given his organization.
 */
package com.elnovio.pc.domain.community.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Organization;
import entity.User;

import org.junit.jupiter.api.Test;

import typekey.SystemPermissionType;

class OrganizationEditBasicPermissionHandlerTest {

  @Test
  void theOwnOrganizationPermissionLetsAUserEditOnlyTheOrganizationHeBelongsTo() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization agency = bundle.add(new Organization());
    Organization other = bundle.add(new Organization());
    // The helper gives the user this single permission; his organization is set afterwards, before
    // the commit.
    User agent = SubmissionImplTest.userWith(bundle, SystemPermissionType.TC_ORGEDITBASICEX);
    agent.setOrganization(agency);
    bundle.commit();

    OrganizationEditBasicPermissionHandler handler = new OrganizationEditBasicPermissionHandler();
    assertTrue(handler.hasPermission(agent, agency));
    // The same permission fails for an organization the user does not belong to.
    assertFalse(handler.hasPermission(agent, other));
  }
}
