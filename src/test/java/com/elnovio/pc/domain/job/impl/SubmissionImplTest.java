/*
 * Covers creating a submission on an account and the checks a job makes on its periods and at
 * commit. It also supplies builders that other job tests call: an account with a holder contact
 * and a primary location, a producer selection whose code belongs to its producer, a user holding
 * a permission, a system user, and a job started on a new policy. The builders add entities to the
 * caller's bundle without committing, so callers choose when to commit. account also initialises
 * plugin configuration, and sampleProduct loads the sample product model before each lookup.
 */
package com.elnovio.pc.domain.job.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.productmodel.TestProductModel;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountHolder;
import entity.Address;
import entity.Group;
import entity.Job;
import entity.Organization;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.Role;
import entity.RolePrivilege;
import entity.Submission;
import entity.User;
import entity.UserRole;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;
import typekey.SystemPermissionType;

/**
 * Public so its static builders can be called from other test classes.
 */
public class SubmissionImplTest {

  @Test
  void aSubmissionForTheSampleProductIsCommittedAsADraftWithItsNumbers() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = account(bundle);
    ProducerSelection selection = selection(bundle, new GregorianCalendar(2027, 0, 15, 14, 30).getTime());

    Submission submission = account.createSubmission(sampleProduct(), selection);
    bundle.commit();

    PolicyPeriod period = submission.getLatestPeriod();
    assertSame(period, submission.getSelectedVersion());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, period.getStatus());
    assertNotNull(submission.getJobNumber());
    assertNotNull(period.getPolicyNumber());
    // The product's annual term, from the start of the effective day.
    assertEquals(new GregorianCalendar(2027, 0, 15).getTime(), period.getPeriodStart());
    assertEquals(new GregorianCalendar(2028, 0, 15).getTime(), period.getPeriodEnd());
    assertSame(account, submission.getPolicy().getAccount());
    // A committed bean's ID is no longer temporary, which shows the submission itself was stored.
    assertFalse(submission.getID().isTemporary());
  }

  @Test
  void aProducerCodeOfAnotherProducerIsRefused() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = account(bundle);
    ProducerSelection selection = selection(bundle, new GregorianCalendar(2027, 0, 15).getTime());
    Organization other = bundle.add(new Organization());
    // The producer is replaced after the code was set, so the code now belongs to a different
    // organisation and createSubmission throws.
    selection.setProducer(other);

    assertThrows(IllegalStateException.class, () -> account.createSubmission(sampleProduct(), selection));
  }

  @Test
  void aJobRefusesAPeriodOfAnotherPolicy() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = account(bundle);
    // Both submissions use the same account, but each gets a policy of its own, so their periods
    // belong to different policies.
    Submission first = account.createSubmission(sampleProduct(), selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));
    Submission second = account.createSubmission(sampleProduct(), selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));

    // The refusal comes from addToPeriods itself; no commit is needed to see it.
    assertThrows(IllegalArgumentException.class, () -> first.addToPeriods(second.getLatestPeriod()));
  }

  @Test
  void aJobNotStartedOnAPeriodIsRefusedAtCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // A bare job in the bundle is enough to fail the whole commit, and the message names the
    // missing policy.
    new Submission(bundle);

    assertEquals("Improperly started job cannot be committed to the database because it has no policy.",
        assertThrows(IllegalStateException.class, bundle::commit).getMessage());
  }

  /** The system user, of the carrier whose root group takes unassigned work, as the default data gives a server. */
  public static void addSystemUser(EntityBundleImpl bundle) {
    // Does nothing when the user finder already returns a system user.
    if (PLDependencies.getUserFinder().findSystemUser() == null) {
      User system = bundle.add(new User(bundle));
      system.setFieldValue("SystemUserType", "sys");
      // The carrier organisation gets a fresh root group, and the system user belongs to that
      // carrier.
      Organization carrier = bundle.add(new Organization());
      carrier.setFieldValue("Carrier", true);
      carrier.setFieldValue("RootGroup", bundle.add(new Group.Instance()));
      system.setFieldValue("Organization", carrier);
    }
  }

  /** A user whose one role grants the permission. */
  public static User userWith(EntityBundleImpl bundle, SystemPermissionType permission) {
    User user = bundle.add(new User(bundle));
    // Role, privilege and the user-role link are built with newBeanInstance and joined only by
    // their reference fields. The user gets its role through the UserRole row that points at both.
    Role role = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", role);
    privilege.setFieldValue("Permission", permission);
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", user);
    held.setFieldValue("Role", role);
    return user;
  }

  /**
   * Starts the job on a period of a new policy, through addToPeriods as the program's start does (the
   * job takes the period's policy and selects it): a job is committed with both. Answers the period.
   */
  public static PolicyPeriod startOnNewPolicy(Job job) {
    // Period and policy are made in the job's own bundle so they commit with it. PeriodEnd takes
    // the current time, unrelated to any term.
    PolicyPeriod period = new PolicyPeriod(job.getBundle());
    period.setFieldValue("Policy", new Policy(job.getBundle()));
    period.setFieldValue("PeriodEnd", new Date());
    job.addToPeriods(period);
    return period;
  }

  public static Product sampleProduct() {
    // The model is loaded on every call, so callers need no separate setup before the lookup by
    // code.
    TestProductModel.load(TestProductModel.SAMPLE);
    return ProductLookup.getByCodeIdentifier("SampleProduct");
  }

  /** An account whose holder, Ann Lee, lives at its primary location. */
  public static Account account(EntityBundleImpl bundle) {
    // Initialised here, so any test that builds its account through this method has plugin
    // configuration in place.
    PCPluginConfig.init();
    Account account = bundle.add(new Account(bundle));
    Person ann = bundle.add(new Person(bundle));
    ann.setFirstName("Ann");
    ann.setLastName("Lee");
    // The address is set on the person as the primary address, not on the account.
    Address address = new Address(bundle);
    address.setFieldValue("AddressLine1", "1 Main St");
    address.setFieldValue("City", "San Mateo");
    address.setFieldValue("PostalCode", "94404");
    ann.setFieldValue("PrimaryAddress", address);
    AccountContact accountContact = new AccountContact(bundle);
    accountContact.setFieldValue("Contact", ann);
    accountContact.setFieldValue("Active", true);
    // The holder role is typed by its subtype field and linked both ways: it points to its account
    // contact, and that contact's Roles array holds it.
    AccountHolder holder = new AccountHolder(bundle);
    holder.setFieldValue("Subtype", typekey.AccountContactRole.TC_ACCOUNTHOLDER);
    holder.setFieldValue("AccountContact", accountContact);
    accountContact.setFieldValue("Roles", new AccountContactRole[] {holder});
    account.setFieldValue("AccountContacts", new AccountContact[] {accountContact});
    account.setFieldValue("PrimaryLocation", account.newLocation());
    return account;
  }

  /**
   * Builds a producer selection whose producer owns its code. The given date becomes the default
   * period effective date, from whose day createSubmission starts the term.
   */
  public static ProducerSelection selection(EntityBundleImpl bundle, Date effectiveDate) {
    Organization agency = bundle.add(new Organization());
    agency.setFieldValue("Name", "Acme Agency");
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    code.setFieldValue("Code", "PC-100");
    // The code's organisation is the same agency that is set as producer; changing either one
    // alone makes createSubmission refuse the selection.
    code.setOrganization(agency);
    ProducerSelection selection = new ProducerSelection();
    selection.setProducer(agency);
    selection.setProducerCode(code);
    selection.setFieldValue("DefaultPPEffDate", effectiveDate);
    return selection;
  }
}
