/*
 * Declares the domain-visible user operations, marked DOMAIN by EntityInterface. They cover agency
 * and organization links, group membership, producer codes, security zones, and view checks on
 * beans. Members written without the public modifier are still public, because interface methods
 * are implicitly public.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.Contact;
import entity.Group;
import entity.GroupUser;
import entity.KeyableBean;
import entity.Organization;
import entity.OrganizationSelection;
import entity.OrganizationUnderwriter;
import entity.ProducerCode;
import entity.SecurityZone;

import gw.api.database.IQueryBeanResult;

import java.util.Set;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UserCoreExtMethods {

  public void addToRelatedAgenciesAndSetUnderwriterToThis(OrganizationUnderwriter uw);

  public void addToGroup(GroupUser gu);

  public GroupUser[] getAllGroupUsersAsArray();

  public Contact[] getAgencyContacts();

  public IQueryBeanResult<SecurityZone> findAvailableSecurityZones();

  /**
   * The no-argument form. The internal interface adds an overload scoped to one Group.
   */
  public Set<ProducerCode> getInheritedProducerCodes();

  public Set<ProducerCode> getAdditionalProducerCodes();

  public boolean isOnlyContainedInGroup(Group group);

  public OrganizationSelection makeOrganizationSelection();

  void setOrganizationWithUpdate(Organization org);

  Organization getOrganizationWithUpdate();

  void updateUseProducerCodeSecurity(boolean inProducerCodeSecurityEnabled);

  void maybeSetContactInfo();

  boolean removeRelatedAgency(Organization result);

  void removeFromGroup(GroupUser groupUser);

  /**
   * canView answers with a boolean. assertCanView takes the same kind of bean and returns nothing.
   */
  boolean canView(KeyableBean bean);

  void assertCanView(KeyableBean bean);

  /**
   * Marked with OverridesAccessor. It takes a boxed Boolean, so null can be passed as well as true
   * or false.
   */
  @OverridesAccessor
  void setExternalUser(Boolean value);
}
