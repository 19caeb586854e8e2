/*
 * Initialises the web controller and session factory, gives the current request a fresh
 * UserPreferences, and tests the session's recent-contact list. The list is capped by the user's
 * max-recent-contacts preference, moves a re-added contact to the front, and shows the same items
 * in a second session obtained with the same request info. The request info is cleared in finally.
 */
package com.elnovio.pc.web.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebRequestInfo;

import entity.Contact;
import entity.Person;

import gw.api.web.prefs.UserPreferences;
import gw.api.web.userpreference.UserPreferencesOfCurrentUser;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PCWebSessionTest {

  @Test
  void remembersTheUsersLastContactsMostRecentFirstAcrossSessions() {
    PCWebControllerImpl.init();
    PCWebSessionFactoryImpl.init();
    PLDependencies.getWebController().setRequestInfo(new WebRequestInfo(new UserPreferences()));
    try {
      // With a cap of 3, adding c1 to c4 drops c1, and re-adding c2 moves it to the front, giving
      // c2, c4, c3.
      new UserPreferencesOfCurrentUser().setMaxRecentContacts(3);
      EntityBundleImpl bundle = new EntityBundleImpl();
      Contact c1 = bundle.add(new Person());
      Contact c2 = bundle.add(new Person());
      Contact c3 = bundle.add(new Person());
      Contact c4 = bundle.add(new Person());
      bundle.commit();

      ContactList contacts = newSession().getContactList();
      contacts.add(c1);
      contacts.add(c2);
      contacts.add(c3);
      contacts.add(c4);
      contacts.add(c2);

      assertEquals(keys(c2, c4, c3), keys(contacts.getItems()));
      // A newly obtained session shows the same order, so the list outlives the session that built
      // it.
      assertEquals(keys(c2, c4, c3), keys(newSession().getContactList().getItems()));
    } finally {
      PLDependencies.getWebController().setRequestInfo(null);
    }
  }

  private static PCWebSession newSession() {
    return (PCWebSession) PLDependencies.getWebSessionFactory().getOrCreateWebSession(null);
  }

  /**
   * Both sides of the assertions are key lists: contacts go through getKeyForContact and list
   * items through getKey, so the two must give the same key for one contact.
   */
  private static List<String> keys(Contact... contacts) {
    return Arrays.stream(contacts).map(ContactInfo::getKeyForContact).collect(Collectors.toList());
  }

  private static List<String> keys(ContactInfo[] items) {
    return Arrays.stream(items).map(ContactInfo::getKey).collect(Collectors.toList());
  }
}
