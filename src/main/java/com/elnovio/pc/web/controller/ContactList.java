package com.elnovio.pc.web.controller;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Contact;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.web.userpreference.UserPreferencesOfCurrentUser;
import gw.internal.ext.org.apache.commons.collections.buffer.CircularFifoBuffer;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Recently viewed contacts for the current session, persisted as a delimited list of contact keys
 * in the user preferences.
 */
public class ContactList {

  /**
   * This is used to delimit the delimited serialized ContactList
   */
  public static final char ITEM_DELIMITER = '|';

  /**
   * The maximum list size constant.
   */
  public static final int MAXIMUM_LIST_SIZE = 10;

  /**
   * This is the list of recently viewed contacts.
   */
  private CircularFifoBuffer _items;

  /**
   * This is a reference to the most recently viewed contact.  Although this is contained in _items,
   * it is much more convenient to not have to extract it from that each time.  It is the first element
   * returned by getItems().
   */
  private ContactInfo _mostRecentItem = null;

  /**
   * Creates a <code>ContactList</code>.
   */
  public ContactList() {
    loadContactList();
  }

  /**
   * Returns the contacts recently viewed, most recent first.
   *
   * @return the contacts recently viewed.
   */
  public ContactInfo[] getItems() {
    // The buffer iterates oldest first, so the array is reversed to put the newest first.
    final ContactInfo[] contactInfos = (ContactInfo[]) _items.toArray(new ContactInfo[_items.size()]);
    ArrayUtils.reverse(contactInfos);
    return contactInfos;
  }

  /**
   * Returns the most recent item.
   *
   * @return the most recent item.
   */
  public ContactInfo getMostRecentItem() {
    return _mostRecentItem;
  }

  /**
   * Adds and saves a contact to the list.
   *
   * @param contact the contact
   */
  public void add(Contact contact) {
    add(new ContactInfo(contact));
  }

  /**
   * Adds and saves a contact info to the list.
   *
   * @param contactInfo the contact info
   */
  void add(ContactInfo contactInfo) {
    addNoPersist(contactInfo);
    saveList();
  }


  /**
   * Adds but does not save a contact to the list. Contact will be added to the beginning of the list.
   *
   * @param contact the contact
   */
  private void addNoPersist(Contact contact) {
    addNoPersist(new ContactInfo(contact));
  }

  /**
   * Adds but does not save a contact info to the list.  It will be added to the front of the list.
   *
   * @param info the info to add to the list
   */
  private void addNoPersist(ContactInfo info) {
    // Make sure that the given item is not already in the list. If it is remove it from the list and then re-add it.
    if (_items.contains(info)) {
      // Matching uses ContactInfo.equals, which compares keys only. Removing first moves a
      // repeated contact to the newest end.
      _items.remove(info);
    }
    _items.add(info);
    _mostRecentItem = info;
  }

  /**
   * Removes a contact from the list. The contact does not
   * need to be in the list.
   *
   * @param contact The contact to remove.
   */
  public void remove(Contact contact) {
    final ContactInfo toRemove = new ContactInfo(contact);
    remove(toRemove);
  }

  /**
   * Removes a contact info from the list.
   *
   * @param toRemove The info to remove.
   */
  public void remove(ContactInfo toRemove) {
    // Saved even when nothing was removed. saveList only commits when the serialized string
    // differs.
    _items.remove(toRemove);
    final ContactInfo[] remaining = getItems();
    _mostRecentItem = remaining.length > 0 ? remaining[0] : null;
    saveList();
  }

  /**
   * Clear all entries from the list.
   */
  public void clear() {
    // Not persisted. The stored preference keeps the old list until the next save.
    _items.clear();
    _mostRecentItem = null;
  }

  /**
   * Return the number of items in the list.
   *
   * @return the number of items in the list.
   */
  public int size() {
    return _items.size();
  }

  /**
   * Returns the maximum size of the list from the current user's preferences, or the configured default.
   *
   * @return The maximum list size.
   */
  public static int getMaximumSize() {
    final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();
    final Integer maxContacts = prefs.getMaxRecentContacts();
    // The user preference wins only when it is set and positive. Otherwise the configured default
    // is used.
    return maxContacts != null && maxContacts > 0 ? maxContacts : (Integer) PCConfigParameters.MaxRecentContacts.getValue();
  }

  /**
   * Loads the ContactList from the user's preferences.  Saved contacts that
   * no longer exist are skipped.
   */
  private void loadContactList() {
    if (_items != null) {
      return;
    }

    final int maximumSize = getMaximumSize();
    // The capacity is fixed here. Adding beyond it evicts the oldest contact.
    _items = new CircularFifoBuffer(maximumSize);

    final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();
    if (prefs == null) {
      return;
    }

    try {
      // The preference string is oldest first. Adding in the same order keeps the newest contact
      // last in the buffer.
      final String[] contactIdStrings = StringUtils.split(prefs.getLastContacts(), ITEM_DELIMITER);

      if (contactIdStrings != null) {
        final Contact[] contacts = findContactsById(contactIdStrings);
        for (Contact contact : contacts) {
          // Null entries stand for saved IDs whose contacts no longer exist. They are skipped.
          if (contact != null) {
            addNoPersist(contact);
          }
        }
      }
    } catch (RuntimeException e) {
      PLLoggerCategory.UI.error("Could not restore ContactList", e);

      // A failed restore leaves the list empty rather than partly filled.
      clear();
    }
  }

  /**
   * Returns the contacts that match the given list of ID's.
   *
   * @param idValues the IDs to look up
   * @return the contacts with the given Ids.  The contacts will be in the same order as their corresponding id values.
   */
  public Contact[] findContactsById(String[] idValues) {
    ArgCheck.nonNull(idValues, "idValues");
    // The query yields only the contacts that exist, in no guaranteed order. constructResults puts
    // them back in request order.
    Iterator<Contact> iterator = findMatchingContactsOnly(idValues);
    return constructResults(idValues, iterator);
  }

  /**
   * This returns an iterator over the existing contacts with the given ids.
   *
   * @param idValues the ids to find
   * @return an iterator over the existing contacts with the given ids
   */
  private Iterator<Contact> findMatchingContactsOnly(String[] idValues) {
    // This query will look for matches for the idValues that are supplied.
    final Query<Contact> q = Queries.createQuery(Contact.TYPE.get());

    List<Key> idList = new ArrayList<>(idValues.length);
    for (String idValue : idValues) {
      try {
        // IDs that don't parse as longs are logged and skipped, so one bad entry doesn't fail the
        // whole load.
        Key id = new Key(Contact.TYPE.get(), Long.parseLong(idValue));
        idList.add(id);
      } catch (Exception e) {
        PCLoggerCategory.UI.info("Invalid key value encountered while loading contact list: " + idValue, e);
      }
    }
    q.compareIn(Contact.ID_PROP.get(), idList);

    final IQueryBeanResult<Contact> qp = q.select();
    // Loads through the global bean cache and updates it.
    qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    return qp.iterator();
  }

  /**
   * Creates and returns an array of contacts by looking up the passed keys in the given iterator.
   *
   * @param idValues The key values to look up.
   * @param iterator the iterator of contacts that contains all existing contacts
   * @return an array of contacts in the order in which the keys were specified in the search arguments.
   */
  private Contact[] constructResults(
      String[] idValues,
      Iterator<Contact> iterator) {
    final Map<String, Contact> map = new HashMap<>(idValues.length);
    while (iterator.hasNext()) {
      Contact contact = iterator.next();
      // Keyed the same way as ContactInfo, as the decimal string of the ID value.
      map.put(ContactInfo.getKeyForContact(contact), contact);
    }

    final Contact[] res = new Contact[idValues.length];
    for (int i = 0; i < idValues.length; i++) {
      // Lookup is by exact string. A requested "007" finds the contact with ID 7 but maps to key
      // "7", so it yields null. Missing contacts also yield null, which keeps the array aligned
      // with idValues.
      res[i] = map.get(idValues[i]);
    }

    return res;
  }

  /**
   * Saves the ContactList to the current user's preferences.
   */
  private void saveList() {
    final StringBuilder lastContacts = new StringBuilder();
    for (Object _contactSummary : _items) {
      final ContactInfo contactInfo = (ContactInfo) _contactSummary;
      if (lastContacts.length() > 0) {
        lastContacts.append(ITEM_DELIMITER);
      }
      // Keys are written oldest first, so loadContactList restores the same order.
      lastContacts.append(contactInfo.getKey());
    }

    final UserPreferencesOfCurrentUser prefs = new UserPreferencesOfCurrentUser();

    // Commits only when the serialized list changed, avoiding a preference write on every add.
    if (!StringUtils.equals(lastContacts.toString(), prefs.getLastContacts())) {
      prefs.setLastContacts(lastContacts.toString());
      // Commit the changes right away.
      prefs.commitUserPreferences();
    }
  }

  public static ContactList getContactList() {
    final PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    // Returns null when there is no current web session, for example outside a web request.
    if (session == null) {
      return null;
    }
    return session.getContactList();
  }
}
