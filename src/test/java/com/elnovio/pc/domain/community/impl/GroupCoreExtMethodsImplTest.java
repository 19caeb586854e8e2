/*
 * Two group tests. The first moves a group under itself or under a group below it, expects
 * InvalidParentGroupException each time with the parent kept, then allows a move up to an
 * ancestor. The second renames a group to the name of another group in the same organization and
 * expects the commit to throw UserDisplayableException.
 */
package com.elnovio.pc.domain.community.impl;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.domain.community.InvalidParentGroupException;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Group;
import entity.Organization;

import org.junit.jupiter.api.Test;

class GroupCoreExtMethodsImplTest {

  @Test
  void aGroupCannotBeMovedUnderItselfOrUnderAGroupBelowIt() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization carrier = bundle.add(new Organization());
    carrier.setFieldValue("Carrier", true);
    Group root = group(bundle, carrier, null);
    // The chain is root, then region, then branch.
    Group region = group(bundle, carrier, root);
    Group branch = group(bundle, carrier, region);

    // Branch is below region, and region is itself; both targets would close a cycle.
    GroupCoreExtMethodsImpl moved = new GroupCoreExtMethodsImpl(region);
    assertThrows(InvalidParentGroupException.class, () -> moved.setParentWithCircularityCheck(branch));
    assertThrows(InvalidParentGroupException.class, () -> moved.setParentWithCircularityCheck(region));
    // The refused moves leave region's parent unchanged.
    assertSame(root, region.getParent());

    // Branch moves up to root, which is above it, so no cycle arises.
    new GroupCoreExtMethodsImpl(branch).setParentWithCircularityCheck(root);
    assertSame(root, branch.getParent());
  }

  @Test
  void aGroupRenamedOnCommitMayNotTakeANameAnotherGroupOfItsOrganizationHas() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Organization carrier = bundle.add(new Organization());
    Group north = group(bundle, carrier, null);
    north.setFieldValue("Name", "North " + carrier.getPublicID());
    Group south = group(bundle, carrier, null);
    south.setFieldValue("Name", "South " + carrier.getPublicID());
    // Both distinct names are committed first, so the clash comes only from the later rename.
    bundle.commit();

    // South takes north's name within the same organization; the clash is reported at commit, not
    // when the field is set.
    south.setFieldValue("Name", north.getName());
    assertThrows(UserDisplayableException.class, bundle::commit);
  }

  /**
   * Creates a group through the bundle's bean factory and sets its organization and parent. A null
   * parent makes a top-level group. The group is not committed.
   */
  private static Group group(EntityBundleImpl bundle, Organization organization, Group parent) {
    Group group = bundle.newBeanInstance(Group.TYPE.get());
    group.setOrganization(organization);
    group.setParent(parent);
    return group;
  }
}
