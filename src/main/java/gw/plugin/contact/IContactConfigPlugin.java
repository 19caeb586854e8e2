/*
 * Plugin contract for contact configuration. It decides which contact types may fill each account
 * or policy contact role, which account roles are available and how they display, how a policy
 * role maps to an account role, and whether search criteria meet a minimum.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ContactSearchCriteria;

import gw.lang.PublishInGosu;

import typekey.AccountContactRole;
import typekey.ContactType;
import typekey.PolicyContactRole;

@PublishInGosu
public interface IContactConfigPlugin extends InternalPlugin {

  ContactType[] getAllowedContactTypesForAccountContactRoleType(AccountContactRole contactRoleType);

  ContactType[] getAllowedContactTypesForPolicyContactRoleType(PolicyContactRole contactRoleType);

  boolean canBeRole(ContactType contactType, AccountContactRole contactRole);

  boolean isAccountContactTypeAvailable(AccountContactRole contactRole);

  AccountContactRole[] getAvailableAccountContactRoleTypes();

  String getAccountContactRoleTypeDisplayName(AccountContactRole contactRole);

  AccountContactRole getAccountContactRoleTypeFor(PolicyContactRole policyContactRoleType);

  boolean minimumCriteriaSet(ContactSearchCriteria searchCriteria);
}
