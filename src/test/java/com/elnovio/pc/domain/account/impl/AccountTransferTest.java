/*
 * Tests moving policies between accounts and merging one account into another, with every test
 * running as the system user that withSystemUser sets up. A transfer rejects a policy that is not
 * on the source account. A merge rejects an account merged into itself and leaves the merged
 * account locked from merge. The merged account's contacts join the survivor. For a contact both
 * accounts share, a role of a subtype the survivor already holds folds into the survivor's role.
 * Each folded role's public ID is stored in an AccountContactRoleReplacement, which replacementOf
 * reads back.
 */
package com.elnovio.pc.domain.account.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Account;
import entity.AccountContact;
import entity.AccountContactRoleReplacement;
import entity.Address;
import entity.Job;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;
import entity.Submission;

import gw.api.database.Queries;
import gw.api.database.Relop;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import typekey.AccountContactRole;

class AccountTransferTest {

  @Test
  void policiesMoveToAnotherAccountAndAMergedAccountIsLockedAfterwards() {
    EntityBundleImpl bundle = withSystemUser();
    Account from = new Account(bundle);
    from.setAccountNumber("T-1");
    Account to = new Account(bundle);
    to.setAccountNumber("T-2");
    Policy first = policy(bundle, from);
    Policy second = policy(bundle, from);
    Policy ofTarget = policy(bundle, to);
    bundle.commit();

    // ofTarget already belongs to the target account and not to from, so the transfer throws.
    assertThrows(IllegalArgumentException.class, () -> to.transferPolicies(new Policy[] {ofTarget}, from));
    Policy[] moved = to.transferPolicies(new Policy[] {first}, from);
    // Only first is moved, and it now reports the target's number T-2.
    assertEquals(List.of("T-2"), Arrays.stream(moved).map(p -> p.getAccount().getAccountNumber()).collect(Collectors.toList()));

    assertThrows(IllegalArgumentException.class, () -> to.mergeWithAccount(to));
    to.mergeWithAccount(from);
    assertTrue(from.isLockedFromMerge());
  }

  @Test
  void aMergedAccountsContactsJoinTheSurvivorAndAContactOfBothKeepsOneAccountContactWithTheRolesOfBoth() {
    EntityBundleImpl bundle = withSystemUser();
    Account to = new Account(bundle);
    Account from = new Account(bundle);
    Person ann = person(bundle, "Ann");
    // Ann is NamedInsured on the survivor; on from she is both Driver and NamedInsured, and Bob is
    // BillingContact.
    to.addNewAccountContactForContact(ann).addNewRole(AccountContactRole.TC_NAMEDINSURED);
    AccountContact annOfFrom = from.addNewAccountContactForContact(ann);
    annOfFrom.addNewRole(AccountContactRole.TC_DRIVER);
    // Only the public ID is kept, because replacementOf looks up the replacement by this ID after
    // the merge.
    String mergedRole = annOfFrom.addNewRole(AccountContactRole.TC_NAMEDINSURED).getPublicID();
    from.addNewAccountContactForContact(person(bundle, "Bob")).addNewRole(AccountContactRole.TC_BILLINGCONTACT);
    bundle.commit();

    to.mergeWithAccount(from);

    // Reloads the survivor through the shared read-only bundle, so the assertions see what the
    // merge stored.
    AccountContact[] contacts = ReadOnlyBundle.getSharedInstance().<Account>loadBean(to.getID()).getAccountContacts();
    // Each entry is a first name, a colon, then each role code with a space before it. Ann keeps
    // one account contact with NamedInsured then Driver, and Bob joins with BillingContact.
    assertEquals(List.of("Ann: NamedInsured Driver", "Bob: BillingContact"), Arrays.stream(contacts)
        .map(c -> c.getContact().getFieldValue("FirstName") + ":" + Arrays.stream(c.getRoles()).map(r -> " " + r.getSubtype().getCode()).collect(Collectors.joining()))
        .collect(Collectors.toList()));
    // A role of a subtype the survivor holds merges into that one, which replaces it.
    assertEquals(contacts[0].getRole(AccountContactRole.TC_NAMEDINSURED), replacementOf(mergedRole));
  }

  @Test
  void aNamedInsuredOnlyTheMergedAccountHoldsJoinsTheSurvivorAsOneStoredRoleThatReplacesTheMergedOne() {
    EntityBundleImpl bundle = withSystemUser();
    Account to = SubmissionImplTest.account(bundle);
    Account from = SubmissionImplTest.account(bundle);
    bundle.commit();
    EntityBundleImpl jobBundle = new EntityBundleImpl();
    jobBundle.add(from);
    // The submission is made in a second bundle that from is added to after the first commit, so
    // the period's named insured belongs to the merged account.
    Submission submission = from.createSubmission(SubmissionImplTest.sampleProduct(), SubmissionImplTest.selection(jobBundle, new Date()));
    jobBundle.commit();
    // Keeps the public ID of from's named-insured role to look up its replacement after the merge.
    String mergedRole = submission.getLatestPeriod().getPrimaryNamedInsured().getAccountContactRole().getPublicID();

    to.mergeWithAccount(from);

    entity.AccountContactRole role = submission.getLatestPeriod().getPrimaryNamedInsured().getAccountContactRole();
    assertEquals(to, role.getAccountContact().getAccount());
    // After the merge, the same period's named insured uses a role on an account contact of the
    // survivor, and that contact holds only a NamedInsured role.
    assertEquals(List.of(AccountContactRole.TC_NAMEDINSURED), Arrays.stream(role.getAccountContact().getRoles()).map(r -> r.getSubtype()).collect(Collectors.toList()));
    assertEquals(role, replacementOf(mergedRole));
  }

  /** The role that the stored replacement of a merged role names. */
  private static entity.AccountContactRole replacementOf(String mergedRolePublicId) {
    // Finds replacements by the merged role's public ID and expects at most one row.
    return ((AccountContactRoleReplacement) Queries.createQuery(AccountContactRoleReplacement.TYPE.get())
        .compare(AccountContactRoleReplacement.MERGEDPUBLICID_PROP.get(), Relop.Equals, mergedRolePublicId).select().getAtMostOneRow())
        .getReplacementAccountContactRole();
  }

  /** Transfers and merges run as the system user, which the default data gives a server. */
  private static EntityBundleImpl withSystemUser() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    // The login manager is initialised only after the system user has been added to the bundle.
    PCLoginManager.init();
    return bundle;
  }

  private static Person person(EntityBundleImpl bundle, String name) {
    Person person = new Person(bundle);
    person.setFirstName(name);
    person.setPrimaryAddress(new Address(bundle));
    return person;
  }

  /**
   * Builds an uncommitted policy on the given account with one period ending now and an empty job
   * list.
   */
  private static Policy policy(EntityBundleImpl bundle, Account account) {
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PeriodEnd", new Date());
    policy.setFieldValue("Periods", new PolicyPeriod[] {period});
    policy.setFieldValue("Jobs", new Job[0]);
    return policy;
  }
}
