/*
 * Declares the internal-visibility user methods, marked INTERNAL by EntityInterface. It combines
 * UserCoreExtMethods with UserInternalMethods and adds producer-code, group-check and
 * organization-flag operations.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.UserInternalMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Group;
import entity.Organization;
import entity.ProducerCode;

import gw.api.validation.ValidationResult;

import java.util.Set;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface UserCoreExtInternalMethods extends UserCoreExtMethods, UserInternalMethods {

  /**
   * An overload that takes a Group, next to the no-argument form declared in UserCoreExtMethods.
   */
  public Set<ProducerCode> getInheritedProducerCodes(Group group);

  public Set<ProducerCode> getProducerCodes();

  /**
   * Results are reported into the passed ValidationResult, since the method returns nothing.
   */
  public void checkGroupsInSameOrganization(ValidationResult result);

  public void updateUseProducerCodeSecurityFlagBasedOnOrganization(Organization organization);

  public Group[] getAllGroupsFromDBAndBundle();

}
