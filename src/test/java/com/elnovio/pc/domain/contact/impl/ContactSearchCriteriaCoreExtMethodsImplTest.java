/*
 * Three tests of person contact search. The first shows that a first name alone is refused, that a
 * punctuated work phone matches a stored phone made of digits, and that an unreadable phone is
 * refused. The second shows that a keyword plus a criteria address with a partial lowercase city
 * and a state keeps only the person whose primary address matches. The third logs in a user under
 * producer code security, who finds contacts on his code's accounts and contacts on no account,
 * but not contacts on another account. Helpers build persons, addresses and criteria; ids collects
 * result IDs.
 */
package com.elnovio.pc.domain.contact.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountContact;
import entity.AccountProducerCode;
import entity.Address;
import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Organization;
import entity.Person;
import entity.ProducerCode;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserProducerCode;
import entity.UserRole;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

class ContactSearchCriteriaCoreExtMethodsImplTest {

  @Test
  void aPersonIsFoundByTheWorkPhoneAsWrittenAndTooFewCriteriaOrAnUnreadablePhoneAreRefused() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The stored phones are digits only. Bob's differs in its last digit, so only Ann can match.
    Person ann = person(bundle, "Quorn", "Ann", "6505550117");
    person(bundle, "Quorn", "Bob", "6505550118");
    bundle.commit();
    ContactSearchCriteria criteria = criteria();
    criteria.setFirstName("Ann");

    // A first name alone is refused as too few criteria, thrown from searchInternal.
    assertThrows(UserDisplayableException.class, criteria::searchInternal);

    // With the first name cleared, the phone is the only criterion. It is written with brackets, a
    // space and a dash, yet it matches Ann's digits.
    criteria.setFirstName(null);
    criteria.setPhone("(650) 555-0117");
    assertEquals(List.of(ann.getID()), ids(criteria));
    // A phone with no digits to read is refused in the same way.
    criteria.setPhone("abc");
    assertThrows(UserDisplayableException.class, criteria::searchInternal);
  }

  @Test
  void theCriteriaAddressKeepsThePersonsWhosePrimaryAddressMatchesIt() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person ann = person(bundle, "Quillon", "Ann", null);
    // Ann lives in San Mateo, CA and Bob in New York, NY; both share the keyword last name.
    ann.setFieldValue("PrimaryAddress", address(bundle, "San Mateo", typekey.State.TC_CA));
    person(bundle, "Quillon", "Bob", null).setFieldValue("PrimaryAddress", address(bundle, "New York", typekey.State.TC_NY));
    bundle.commit();
    ContactSearchCriteria criteria = criteria();
    criteria.setKeyword("Quillon");
    // The criteria address lives in its own uncommitted bundle. The lowercase partial city "san"
    // with state CA keeps Ann, while Bob fails on both city and state.
    criteria.setFieldValue("Address", address(new EntityBundleImpl(), "san", typekey.State.TC_CA));

    assertEquals(List.of(ann.getID()), ids(criteria));
  }

  @Test
  void aUserUnderProducerCodeSecurityFindsTheContactsOfHisCodesAccountsAndTheContactsOfNoAccountButNotThoseOfAnotherAccount() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The active producer code the agent works under.
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    code.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    // The producer role grants the view-account permission through a RolePrivilege.
    Role producer = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", producer);
    privilege.setFieldValue("Permission", SystemPermissionType.TC_VIEWACCOUNT);
    // The organization is an empty anonymous subclass with active producer status.
    Organization agency = new Organization() { };
    agency.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    User agent = bundle.add(new User(bundle));
    agent.setOrganization(agency);
    // Turns on producer code security for this user, so the search is limited by his codes.
    agent.setFieldValue("UseProducerCodeSecurity", true);
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", agent);
    held.setFieldValue("Role", producer);
    // The agent holds the code with the producer role.
    UserProducerCode onCode = bundle.add(new UserProducerCode(bundle));
    onCode.setFieldValue("User", agent);
    onCode.setFieldValue("ProducerCode", code);
    onCode.setFieldValue("Role", producer);
    // The ofCode account is tied to the producer code; the elsewhere account has no such link.
    Account ofCode = bundle.add(new Account(bundle));
    AccountProducerCode link = bundle.add(new AccountProducerCode(bundle));
    link.setFieldValue("Account", ofCode);
    link.setFieldValue("ProducerCode", code);
    Account elsewhere = bundle.add(new Account(bundle));
    Person ann = person(bundle, "Quenby", "Ann", null);
    // Ann is on the code's account, Bob is on no account, and Cy is on the other account.
    onAccount(bundle, ann, ofCode);
    Person bob = person(bundle, "Quenby", "Bob", null);
    onAccount(bundle, person(bundle, "Quenby", "Cy", null), elsewhere);
    bundle.commit();
    // The permission cache and login manager are initialised only after everything is committed.
    UserProducerCodePermissionCacheImpl.init();
    PCLoginManager.init();
    ContactSearchCriteria criteria = criteria();
    criteria.setKeyword("Quenby");

    // The search runs as the logged-in agent.
    PLDependencies.getLoginManager().login(agent);
    try {
      // The results are compared as a set, so their order does not matter; Cy is excluded.
      assertEquals(Set.of(ann.getID(), bob.getID()), Set.copyOf(ids(criteria)));
    } finally {
      // Clearing the service token in finally ends the login even when the assertion fails.
      PLDependencies.getCommonDependencies().setServiceToken(null);
    }
  }

  /**
   * Links a contact to an account through a new AccountContact added to the bundle.
   */
  private static void onAccount(EntityBundleImpl bundle, Contact contact, Account account) {
    AccountContact accountContact = bundle.add(new AccountContact(bundle));
    accountContact.setFieldValue("Contact", contact);
    accountContact.setFieldValue("Account", account);
  }

  /**
   * Each criteria object sits in its own fresh bundle and is restricted to the person subtype.
   */
  private static ContactSearchCriteria criteria() {
    ContactSearchCriteria criteria = new EntityBundleImpl().add(new ContactSearchCriteria());
    criteria.setContactSubtype(typekey.Contact.TC_PERSON);
    return criteria;
  }

  /**
   * The work phone may be null; the address tests pass null.
   */
  private static Person person(EntityBundleImpl bundle, String last, String first, String workPhone) {
    Person person = new Person(bundle);
    person.setLastName(last);
    person.setFirstName(first);
    person.setFieldValue("WorkPhone", workPhone);
    return person;
  }

  private static Address address(EntityBundleImpl bundle, String city, typekey.State state) {
    Address address = new Address(bundle);
    address.setFieldValue("City", city);
    address.setFieldValue("State", state);
    return address;
  }

  /**
   * Runs searchInternal and collects the result IDs in result order. An exception from the search
   * propagates to the caller.
   */
  private static List<Object> ids(ContactSearchCriteria criteria) {
    return StreamSupport.stream(criteria.searchInternal().spliterator(), false).map(Contact::getID).collect(Collectors.toList());
  }
}
