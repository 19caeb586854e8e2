/*
 * Declares the domain methods an account contact exposes to Gosu. These cover its contact type and
 * person or company checks, and queries for the open jobs and policy period summaries associated
 * with it. It also covers adding, reading and testing roles by role typekey, a contact view,
 * cloning, marking for auto-sync and a removal check.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountContactView;
import entity.Job;
import entity.PolicyPeriodSummary;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

import java.util.Set;

import typekey.ContactType;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface AccountContactPublicMethods {
  ContactType getContactType();

  boolean isPerson();

  boolean isCompany();

  IQueryBeanResult<Job> getAssociatedOpenJobs();

  IQueryBeanResult<PolicyPeriodSummary> getAssociatedPolicies();

  /**
   * The typekey is written fully qualified because the imported entity.AccountContactRole, used as
   * the return type, has the same simple name.
   */
  AccountContactRole addNewRole(typekey.AccountContactRole role);

  AccountContactRole getRole(typekey.AccountContactRole role);

  boolean hasRole(typekey.AccountContactRole role);

  boolean hasAnyRole(Set<typekey.AccountContactRole> role);

  AccountContactView getAccountContactView();

  AccountContact cloneAccountContact();

  void markContactForAutoSync();

  public boolean canRemove();
}
