/*
 * Builds accounts, contacts and policy periods in bundles to test how account contact roles and
 * policy contact roles depend on each other. Duplicate roles are refused. Removing the account
 * holder's contact or a contact named on a policy is refused. Removing a role undoes its contact's
 * unsaved edits. Each policy contact role maps to a matching account contact role. Commits keep
 * the account holder counts, each role's contact copy and the period's primary insured fields up
 * to date. The period and person helpers fill in what each test needs, and some tests borrow
 * account and submission helpers from SubmissionImplTest.
 */
package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountContact;
import entity.Address;
import entity.Company;
import entity.Contact;
import entity.EffectiveDatedFields;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.AccountContactRole;
import typekey.PolicyContactRole;

class AccountContactImplTest {

  @Test
  void policyContactRolesAreKeptUnderTheirAccountContactRolesOncePerContact() {
    // Plugin configuration is initialised before the first entity is built, as in the other tests
    // here.
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Person ann = person(bundle, "Ann");
    Person bob = person(bundle, "Bob");
    AccountContact annContact = account.addNewAccountContactForContact(ann);
    annContact.addNewRole(AccountContactRole.TC_ACCOUNTHOLDER);
    // Giving the same account contact the account holder role a second time is refused.
    assertThrows(UserDisplayableException.class, () -> annContact.addNewRole(AccountContactRole.TC_ACCOUNTHOLDER));

    PolicyPeriod period = period(bundle, account);
    // Both dates are set to the same instant, so the period starts on the day it is edited.
    period.setFieldValue("PeriodStart", new Date(1_800_000_000_000L));
    period.setFieldValue("EditEffectiveDate", new Date(1_800_000_000_000L));

    // Ann's contact holds the account holder role, so the primary named insured is made from her,
    // with a named insured account role.
    period.maybeCreatePrimaryNamedInsuredFromMainAccountContact();
    assertEquals(ann, period.getPrimaryNamedInsured().getAccountContactRole().getAccountContact().getContact());
    assertEquals(AccountContactRole.TC_NAMEDINSURED, period.getPrimaryNamedInsured().getAccountContactRole().getSubtype());

    period.addNewPolicyContactRoleForContact(bob, PolicyContactRole.TC_POLICYSECNAMEDINSURED);
    // Bob's secondary named insured role joins the primary named insured, giving two roles.
    assertEquals(2, period.getPolicyContactRoles().length);
    // The same contact in the same policy role is refused a second time, and the count stays at
    // two.
    assertThrows(UserDisplayableException.class, () -> period.addNewPolicyContactRoleForContact(bob, PolicyContactRole.TC_POLICYSECNAMEDINSURED));
  }

  @Test
  void theHoldersAndANamedContactsRemovalIsRefusedAndARemovedRoleUndoesItsContactsUnsavedEdits() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Person ann = person(bundle, "Ann");
    Person bob = person(bundle, "Bob");
    AccountContact annContact = account.addNewAccountContactForContact(ann);
    annContact.addNewRole(AccountContactRole.TC_ACCOUNTHOLDER);
    AccountContact bobContact = account.addNewAccountContactForContact(bob);
    AccountContact cidContact = account.addNewAccountContactForContact(person(bundle, "Cid"));
    PolicyPeriod period = period(bundle, account);
    entity.PolicyContactRole bobRole = period.addNewPolicyContactRoleForContact(bob, PolicyContactRole.TC_POLICYSECNAMEDINSURED);
    // Committing first means the removals below run against saved rows.
    bundle.commit();

    // The account holder's contact and a contact named on a policy stay; an unused one goes.
    EntityBundleImpl removal = new EntityBundleImpl();
    // Ann's contact is the account holder, and Bob's is named on the period through bobRole, so
    // both removals throw. Cid's contact is used by nothing and is removed.
    assertThrows(UserDisplayableException.class, () -> removal.add(annContact).remove());
    assertThrows(UserDisplayableException.class, () -> removal.add(bobContact).remove());
    removal.add(cidContact).remove();
    removal.commit();
    // The remaining contacts keep the order in which they were added.
    assertEquals(List.of(annContact, bobContact), List.of(account.getAccountContacts()));

    // Removing the role undoes the edits its contact has in the bundle.
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(bob).setFieldValue("FirstName", "Robert");
    edit.add(bobRole).remove();
    // Removing Bob's role in the same bundle brings his first name back to "Bob", dropping the
    // uncommitted "Robert".
    assertEquals("Bob", bob.getFieldValue("FirstName"));
  }

  @Test
  void aDriverAndABillingContactTakeTheirAccountRolesAndACompanyIsNoDriver() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    PolicyPeriod period = period(bundle, account);
    Person ann = person(bundle, "Ann");
    Company acme = new Company(bundle);
    acme.setPrimaryAddress(new Address(bundle));

    // Adding a policy role for a contact also creates the matching account contact and account
    // contact role on the period's account.
    entity.PolicyContactRole driver = period.addNewPolicyContactRoleForContact(ann, PolicyContactRole.TC_POLICYDRIVER);
    entity.PolicyContactRole billing = period.addNewPolicyContactRoleForContact(acme, PolicyContactRole.TC_POLICYBILLINGCONTACT);

    assertEquals(PolicyContactRole.TC_POLICYDRIVER, driver.getSubtype());
    // A policy driver role maps to the account driver role, and a billing contact role maps to the
    // account billing contact role.
    assertEquals(AccountContactRole.TC_DRIVER, driver.getAccountContactRole().getSubtype());
    assertEquals(AccountContactRole.TC_BILLINGCONTACT, billing.getAccountContactRole().getSubtype());
    // Ann and Acme each get one account contact, so there are two.
    assertEquals(2, account.getAccountContacts().length);
    // Only a person may drive.
    assertThrows(UserDisplayableException.class, () -> period.addNewPolicyContactRoleForContact(acme, PolicyContactRole.TC_POLICYDRIVER));
    // The refused driver role adds nothing, so the period still has its two roles.
    assertEquals(2, period.getPolicyContactRoles().length);
    // Committed, each role keeps its contact beside it for the queries by contact.
    bundle.commit();
    // Both roles hold the same contact objects that were passed in.
    assertSame(ann, driver.getContactDenorm());
    assertSame(acme, billing.getContactDenorm());
  }

  @Test
  void anAccountHolderAddedOnCommitCountsForItsContactAndAMovedOneLeavesTheOldContact() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Person ann = person(bundle, "Ann");
    Person bob = person(bundle, "Bob");
    account.addNewAccountContactForContact(ann).addNewRole(AccountContactRole.TC_ACCOUNTHOLDER);
    bundle.commit();
    assertSame(ann, account.getAccountHolderContact());
    // Once committed, Ann's account holder count is 1.
    assertEquals(1, ann.getFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get()));

    // Giving Bob's new account contact the holder role moves the holder on the next commit.
    account.addNewAccountContactForContact(bob).addNewRole(AccountContactRole.TC_ACCOUNTHOLDER);
    bundle.commit();
    assertSame(bob, account.getAccountHolderContact());
    // Ann's count drops back to 0 as Bob's rises to 1, so each count follows where the holder role
    // now sits.
    assertEquals(0, ann.getFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get()));
    assertEquals(1, bob.getFieldValue(Contact.ACCOUNTHOLDERCOUNT_PROP.get()));
  }

  @Test
  void aNamedInsuredRoleMovedToAnotherAccountContactMovesItsPeriodsInsuredContactOnCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    // The SubmissionImplTest helpers supply an account, the sample product and a product
    // selection. The submission's latest period already has a primary named insured.
    PolicyPeriod period = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new Date(1_800_000_000_000L))).getLatestPeriod();
    bundle.commit();
    entity.AccountContactRole namedInsured = period.getPrimaryNamedInsured().getAccountContactRole();
    Person bob = person(bundle, "Bob");

    // The named insured account role is moved onto a new account contact for Bob, leaving its
    // policy role unchanged.
    namedInsured.setFieldValue("AccountContact", account.addNewAccountContactForContact(bob));
    bundle.commit();
    // On commit, the period's stored primary insured contact follows the role to Bob.
    assertSame(bob, period.getFieldValue("PNIContactDenorm"));
  }

  @Test
  void anAccountContactGivenAnotherContactMovesItsPeriodsInsuredContactAndNameOnCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    PolicyPeriod period = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new Date(1_800_000_000_000L))).getLatestPeriod();
    bundle.commit();
    Person bob = person(bundle, "Bob");

    // The period changes first, so its own update callback runs before the account contact's.
    period.newLocation(account.newLocation());
    period.getPrimaryNamedInsured().getAccountContactRole().getAccountContact().setFieldValue("Contact", bob);
    bundle.commit();
    assertSame(bob, period.getFieldValue("PNIContactDenorm"));
    // The insured name is formed from first and last name: "Bob" and the helper's "Lee" give "Bob
    // Lee".
    assertEquals("Bob Lee", period.getFieldValue("PrimaryInsuredName"));
  }

  /** A period of a new policy of the account, with its fields and end, as the program commits one. */
  private static PolicyPeriod period(EntityBundleImpl bundle, Account account) {
    Policy policy = new Policy(bundle);
    policy.setFieldValue("Account", account);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    // The period gets its own effective dated fields and a fixed end date, so the role code in the
    // tests can work on it.
    period.setFieldValue("EffectiveDatedFields", new EffectiveDatedFields(period));
    period.setFieldValue("PeriodEnd", new Date(1_830_000_000_000L));
    return period;
  }

  /**
   * Every person gets the last name Lee and a new primary address, so full names read like "Bob
   * Lee".
   */
  private static Person person(EntityBundleImpl bundle, String name) {
    Person person = new Person(bundle);
    person.setFirstName(name);
    person.setLastName("Lee");
    person.setPrimaryAddress(new Address(bundle));
    return person;
  }
}
