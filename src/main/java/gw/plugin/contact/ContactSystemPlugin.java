/*
 * Plugin contract between the application and an external contact system. It retrieves a contact
 * by address-book UID through a ContactCreator, searches, finds duplicates, pushes adds, updates
 * and removals, and queues async messages. The add, update and remove methods declare
 * ContactCommunicationException, but overwriteContactWithLatestValues does not.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Contact;
import entity.ContactSearchCriteria;
import entity.MessageContext;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface ContactSystemPlugin extends InternalPlugin {

  Contact retrieveContact(String addressBookUID, ContactCreator contactCreator);

  ContactResult[] searchContacts(ContactSearchCriteria criteria);

  boolean supportsFindingDuplicates();

  /**
   * Pairs with supportsFindingDuplicates, which reports whether this lookup is offered.
   */
  DuplicateContactResultContainer findDuplicates(Contact contact);

  void addContact(Contact contact, String userName) throws ContactCommunicationException;

  void addContact(Contact contact, String addressBookUID, String userName) throws ContactCommunicationException;

  void updateContact(Contact contact, String addressBookUID, String userName) throws ContactCommunicationException;

  void overwriteContactWithLatestValues(Contact contact, String addressBookUID);

  void removeContact(Contact contact, String addressBookUID, String userName) throws ContactCommunicationException;

  String getReplacementAddressABUID(String originalAddressBookUID);

  void createAsyncMessage(MessageContext context, Contact contact, boolean transactionAction);
  
}
