package com.elnovio.pc.web.controller;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Contact;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

import org.apache.commons.lang.ObjectUtils;

/**
 * A class that is used to represent contacts in the recent contacts list. Each item
 * contains a unique key (for the contact) and a label.
 */
public class ContactInfo {

  /**
   * The decimal string of the contact's ID value. Equality and hashing use only this key.
   */
  private String _key;
  private String _label;

  /**
   * Creates a <code>ContactInfo</code> using the specified key and label.
   *
   * @param key        The key used for lookup in the database
   * @param label      The default display string for this object
   */
  ContactInfo(String key, String label) {
    _key = key;
    _label = label;
  }

  /**
   * Creates an item from the specified contact.
   *
   * @param contact the Contact from which to derive the item
   */
  public ContactInfo(Contact contact) {
    // Equality and hashing use only the ID, so the display name captured here can go stale without
    // affecting them.
    this(getKeyForContact(contact), contact.getDisplayName());
  }

  /**
   * Returns the contact key.  The contact key is a unique identifier
   * for an item.
   *
   * @return the contact key.
   */
  public String getKey() {
    return _key;
  }

  /**
   * Returns a short label for the item, such as a name.
   *
   * @return a short label for the item, such as a name.
   */
  public String getLabel() {
    return _label;
  }

  /**
   * Returns the string used to uniquely identify the contact for serialization purposes
   * (used when saving this contact in the preferences bean).
   *
   * @return The serialized form of this contact.
   */
  public String serialize() {
    return getKey();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other == null) {
      return false;
    }

    if (!(other instanceof ContactInfo)) {
      return false;
    }

    ContactInfo otherInfo = (ContactInfo) other;

    // Two items are equal when their keys match, whatever their labels.
    return ObjectUtils.equals(this.getKey(), otherInfo.getKey());
  }

  @Override
  public int hashCode() {
    // The key must be numeric, or this throws NumberFormatException. The long is truncated to int,
    // so key "4294967297" hashes to 1.
    return (int) Long.parseLong(this.getKey());
  }

  /**
   * Returns the "key" for the contact (i.e. the unique identifier used by the class for
   * lookup and equality comparison).
   *
   * @param contact The contact for which to return the key
   * @return The key of the contact.
   */
  public static String getKeyForContact(Contact contact) {
    return Long.toString(contact.getID().getValue());
  }

  /**
   * Converts the contact to a contact entity.  If the contact no longer exists, then the ContactList will be
   * modified to remove this item.
   *
   * @return The contact entity, or null if the contact does not exist.
   */
  public Contact convertToContact() {
    final IEntityType contactType = Contact.TYPE.get();
    final Query<Contact> query = Queries.createQuery(contactType);
    // Rebuilds the entity key from the stored string. A non-numeric key throws here.
    query.compare(Contact.ID_PROP.get(), Relop.Equals, new Key(Contact.TYPE.get(), Long.parseLong(this.getKey())));
    final Contact result = query.select().getAtMostOneRow();

    if (result == null) {  //This contact no longer exists.
      // Side effect: a missing contact is removed from the current session's list, and that
      // removal also saves the list to preferences.
      PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
      ContactList list = session.getContactList();
      list.remove(this);
    }

    return result;
  }
}
