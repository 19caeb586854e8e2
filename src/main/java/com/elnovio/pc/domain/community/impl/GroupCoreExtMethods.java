/*
 * Declares the domain-visible group operations that the implementation fills in. These cover user
 * membership, producer codes held directly or inherited from the parent, organization selection,
 * and parent and organization setters; one setter rejects cycles, and both may copy parent
 * settings down. The finder is an interface field, so it is implicitly public static final and
 * shared by every implementer. removeFromUsers replaces the entity's generated accessor, and
 * canAllowExternalAccess decides visibility from the external user access mode.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.PublicGroupFinderImpl;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.Group;
import entity.GroupUser;
import entity.Organization;
import entity.OrganizationSelection;
import entity.ProducerCode;
import entity.User;

import gw.api.community.PublicGroupFinder;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface GroupCoreExtMethods {

  PublicGroupFinder finder = new PublicGroupFinderImpl();

  void addUser(User user);

  ProducerCode[] getProducerCodes();

  ProducerCode createAndAttachProducerCode();

  boolean hasProducerCode(ProducerCode producerCode);

  ProducerCode[] getInheritedProducerCodes();

  void setProducerCodeAvailability(ProducerCode producerCode, boolean value);

  OrganizationSelection makeOrganizationSelection();

  void populateUserProducerCode(User user);

  Group getParentWithCircularityCheck();

  void setParentWithCircularityCheck(Group value);

  Organization getOrganizationWithSetParent();

  void setOrganizationWithSetParent(Organization org);


  /**
   * Overrides the accessor on entity {@code Group} to validate and remove a user association.
   *
   * @param element the association being removed
   */
  @OverridesAccessor
  void removeFromUsers(GroupUser element);

  boolean canAllowExternalAccess(User user);
}
