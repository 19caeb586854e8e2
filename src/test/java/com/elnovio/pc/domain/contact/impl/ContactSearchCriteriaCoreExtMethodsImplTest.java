package com.elnovio.pc.domain.contact.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Address;
import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Person;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class ContactSearchCriteriaCoreExtMethodsImplTest {

  @Test
  void aPersonIsFoundByTheWorkPhoneAsWrittenAndTooFewCriteriaOrAnUnreadablePhoneAreRefused() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person ann = person(bundle, "Quorn", "Ann", "6505550117");
    person(bundle, "Quorn", "Bob", "6505550118");
    bundle.commit();
    ContactSearchCriteria criteria = criteria();
    criteria.setFirstName("Ann");

    assertThrows(UserDisplayableException.class, criteria::searchInternal);

    criteria.setFirstName(null);
    criteria.setPhone("(650) 555-0117");
    assertEquals(List.of(ann.getID()), ids(criteria));
    criteria.setPhone("abc");
    assertThrows(UserDisplayableException.class, criteria::searchInternal);
  }

  @Test
  void theCriteriaAddressKeepsThePersonsWhosePrimaryAddressMatchesIt() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Person ann = person(bundle, "Quillon", "Ann", null);
    ann.setFieldValue("PrimaryAddress", address(bundle, "San Mateo", typekey.State.TC_CA));
    person(bundle, "Quillon", "Bob", null).setFieldValue("PrimaryAddress", address(bundle, "New York", typekey.State.TC_NY));
    bundle.commit();
    ContactSearchCriteria criteria = criteria();
    criteria.setKeyword("Quillon");
    criteria.setFieldValue("Address", address(new EntityBundleImpl(), "san", typekey.State.TC_CA));

    assertEquals(List.of(ann.getID()), ids(criteria));
  }

  private static ContactSearchCriteria criteria() {
    ContactSearchCriteria criteria = new EntityBundleImpl().add(new ContactSearchCriteria());
    criteria.setContactSubtype(typekey.Contact.TC_PERSON);
    return criteria;
  }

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

  private static List<Object> ids(ContactSearchCriteria criteria) {
    return StreamSupport.stream(criteria.searchInternal().spliterator(), false).map(Contact::getID).collect(Collectors.toList());
  }
}
