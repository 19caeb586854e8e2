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
import entity.Address;
import entity.Job;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;

import java.util.Arrays;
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

    assertThrows(IllegalArgumentException.class, () -> to.transferPolicies(new Policy[] {ofTarget}, from));
    Policy[] moved = to.transferPolicies(new Policy[] {first}, from);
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
    to.addNewAccountContactForContact(ann).addNewRole(AccountContactRole.TC_NAMEDINSURED);
    from.addNewAccountContactForContact(ann).addNewRole(AccountContactRole.TC_DRIVER);
    from.addNewAccountContactForContact(person(bundle, "Bob")).addNewRole(AccountContactRole.TC_BILLINGCONTACT);
    bundle.commit();

    to.mergeWithAccount(from);

    AccountContact[] contacts = ReadOnlyBundle.getSharedInstance().<Account>loadBean(to.getID()).getAccountContacts();
    assertEquals(List.of("Ann: NamedInsured Driver", "Bob: BillingContact"), Arrays.stream(contacts)
        .map(c -> c.getContact().getFieldValue("FirstName") + ":" + Arrays.stream(c.getRoles()).map(r -> " " + r.getSubtype().getCode()).collect(Collectors.joining()))
        .collect(Collectors.toList()));
  }

  /** Transfers and merges run as the system user, which the default data gives a server. */
  private static EntityBundleImpl withSystemUser() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    PCLoginManager.init();
    return bundle;
  }

  private static Person person(EntityBundleImpl bundle, String name) {
    Person person = new Person(bundle);
    person.setFirstName(name);
    person.setPrimaryAddress(new Address(bundle));
    return person;
  }

  private static Policy policy(EntityBundleImpl bundle, Account account) {
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    policy.setFieldValue("Periods", new PolicyPeriod[] {period});
    policy.setFieldValue("Jobs", new Job[0]);
    return policy;
  }
}
