package com.elnovio.pc.domain.contact.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Person;

import gw.plugin.contact.ContactResult;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContactSearchCriteriaCoreExtMethodsImplTest {

  @TempDir
  Path records;

  @Test
  void searchesLocallyAndInTheContactSystemByKeywordAndFirstNameAndNeedsAKeywordOrPhone() throws Exception {
    Files.writeString(records.resolve("contacts.csv"), "AddressBookUID,Subtype,FirstName,LastName,Name,WorkPhone\n"
        + "ab:1,Person,Ann,Leeds,,\nab:2,Person,Bob,Lee,,\nab:3,Company,,,Lee Mills,\nab:4,Person,Ann,Ray,,\n");
    System.setProperty("outside.records", records.toString());
    PCPluginConfig.init();
    ContactSearchCriteria criteria = new EntityBundleImpl().add(new ContactSearchCriteria());
    criteria.setContactSubtype(typekey.Contact.TC_PERSON);
    criteria.setFirstName("Ann");

    assertThrows(UserDisplayableException.class, criteria::searchInternal);

    criteria.setKeyword("lee");
    assertEquals(List.of("ab:1"), uids(criteria.searchExternalContacts()));

    EntityBundleImpl bundle = new EntityBundleImpl();
    Person local = new Person(bundle);
    local.setFirstName("Ann");
    local.setLastName("Quorn");
    bundle.commit();
    criteria.setKeyword("Quorn");
    assertEquals(List.of(local.getID()), StreamSupport.stream(criteria.searchInternal().spliterator(), false).map(Contact::getID).collect(Collectors.toList()));
    criteria.setKeyword("lee");
    criteria.setFirstName(null);
    assertEquals(List.of("ab:1", "ab:2"), uids(criteria.searchExternalContacts()));
    criteria.setContactSubtype(null);
    assertEquals(List.of("ab:1", "ab:2", "ab:3"), uids(criteria.searchExternalContacts()));
  }

  @AfterEach
  void noRecords() {
    System.clearProperty("outside.records");
  }

  private static List<String> uids(ContactResult[] results) {
    return Arrays.stream(results).map(ContactResult::getContactAddressBookUID).collect(Collectors.toList());
  }
}
