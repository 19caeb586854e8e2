// Stand-in for the outside contact system (ContactSystemPlugin): keeps the contacts it is sent, and those a deployment gives in config/outside/contacts.csv, and searches and answers from them.
package gw.plugin.outside;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Contact;
import entity.ContactSearchCriteria;
import entity.MessageContext;

import gw.plugin.contact.ContactCreator;
import gw.plugin.contact.ContactResult;
import gw.plugin.contact.ContactSystemPlugin;
import gw.plugin.contact.DuplicateContactResult;
import gw.plugin.contact.DuplicateContactResultContainer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts are kept by address book UID: the properties of CONTACT_FIELDS and the contact's
 * Subtype (Person or Company). A search matches the subtype, a keyword against a person's last
 * name or a company's name and a first name (each from the start, or whole when marked exact,
 * case aside), and a work phone. Duplicates are the other contacts of the same subtype and name.
 */
public class ContactSystemStandIn implements ContactSystemPlugin {
  static final String[] CONTACT_FIELDS = {"Subtype", "FirstName", "LastName", "Name", "WorkPhone", "HomePhone", "CellPhone",
      "EmailAddress1", "TaxID", "DateOfBirth"};

  private Map<String, Map<String, Object>> _contacts;
  private int _lastUID;

  /** The contacts kept, first those the deployment gives. */
  private Map<String, Map<String, Object>> contacts() {
    if (_contacts == null) {
      _contacts = new LinkedHashMap<>();
      for (Map<String, Object> record : OutsideRecords.load("contacts")) {
        record.put("Subtype", typekey.Contact.getTypeKey((String) record.get("Subtype")));
        _contacts.put((String) record.get("AddressBookUID"), record);
      }
    }
    return _contacts;
  }

  @Override
  public Contact retrieveContact(String addressBookUID, ContactCreator contactCreator) {
    Map<String, Object> kept = contacts().get(addressBookUID);
    return kept == null ? null : toContact(addressBookUID, kept, contactCreator);
  }

  private static Contact toContact(String addressBookUID, Map<String, Object> kept, ContactCreator contactCreator) {
    Contact contact = contactCreator.loadOrCreateContact(addressBookUID, (typekey.Contact) kept.get("Subtype"));
    OutsideRecords.fill(contact, kept);
    contact.setFieldValue("AddressBookUID", addressBookUID);
    return contact;
  }

  @Override
  public ContactResult[] searchContacts(ContactSearchCriteria criteria) {
    List<ContactResult> results = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> entry : contacts().entrySet()) {
      Map<String, Object> kept = entry.getValue();
      boolean person = typekey.Contact.TC_PERSON.equals(kept.get("Subtype"));
      if ((criteria.getContactSubtype() == null || criteria.getContactSubtype().equals(kept.get("Subtype")))
          && matches(criteria.getKeyword(), kept.get(person ? "LastName" : "Name"), Boolean.TRUE.equals(criteria.isKeywordExact()))
          && (!person || matches(criteria.getFirstName(), kept.get("FirstName"), Boolean.TRUE.equals(criteria.isFirstNameExact())))
          && (criteria.getPhone() == null || criteria.getPhone().equals(kept.get("WorkPhone")))) {
        results.add(result(ContactResult.class, entry.getKey(), kept));
      }
    }
    return results.toArray(new ContactResult[0]);
  }

  private static boolean matches(String wanted, Object value, boolean exact) {
    if (wanted == null) {
      return true;
    }
    String text = value == null ? "" : value.toString().toLowerCase();
    return exact ? text.equals(wanted.toLowerCase()) : text.startsWith(wanted.toLowerCase());
  }

  private static <T extends ContactResult> T result(Class<T> type, String addressBookUID, Map<String, Object> kept) {
    Map<String, Object> values = OutsideRecords.newRecord();
    values.putAll(kept);
    values.put("ContactAddressBookUID", addressBookUID);
    values.put("ContactType", kept.get("Subtype"));
    values.put("External", Boolean.TRUE);
    values.put("ExactMatch", Boolean.TRUE);
    Object name = kept.get("Name") != null ? kept.get("Name") : kept.get("FirstName") + " " + kept.get("LastName");
    values.put("DisplayName", name);
    return OutsideRecords.view(type, values, (method, args) -> {
      switch (method.getName()) {
        case "convertToContact":
          return toContact(addressBookUID, kept, (ContactCreator) args[0]);
        case "convertToContactInNewBundleAndCommit":
          EntityBundleImpl bundle = new EntityBundleImpl();
          Contact contact = toContact(addressBookUID, kept, new ContactCreator(bundle));
          bundle.commit();
          return contact;
        case "hasAllRequiredFields":
          return kept.get("Subtype") != null && (kept.get("Name") != null || kept.get("LastName") != null);
        case "overwriteContactFields":
          OutsideRecords.fill((Contact) args[0], kept);
          return null;
        default:
          throw new UnsupportedOperationException(method.getName());
      }
    });
  }

  @Override
  public boolean supportsFindingDuplicates() {
    return true;
  }

  @Override
  public DuplicateContactResultContainer findDuplicates(Contact contact) {
    Map<String, Object> wanted = OutsideRecords.copy(contact, CONTACT_FIELDS);
    wanted.put("Subtype", contact.getSubtype());
    List<DuplicateContactResult> duplicates = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> entry : contacts().entrySet()) {
      Map<String, Object> kept = entry.getValue();
      if (!entry.getKey().equals(contact.getAddressBookUID()) && wanted.get("Subtype").equals(kept.get("Subtype"))
          && sameText(wanted.get("Name"), kept.get("Name")) && sameText(wanted.get("LastName"), kept.get("LastName"))
          && sameText(wanted.get("FirstName"), kept.get("FirstName"))) {
        duplicates.add(result(DuplicateContactResult.class, entry.getKey(), kept));
      }
    }
    Map<String, Object> container = OutsideRecords.newRecord();
    container.put("Results", duplicates);
    container.put("TotalResults", duplicates.size());
    return OutsideRecords.view(DuplicateContactResultContainer.class, container);
  }

  private static boolean sameText(Object a, Object b) {
    return a == null ? b == null : b != null && a.toString().equalsIgnoreCase(b.toString());
  }

  @Override
  public void addContact(Contact contact, String userName) {
    // The user name is not kept, and each new UID comes from a per-instance counter, so they are
    // unique only within one instance of this class.
    addContact(contact, "ab:" + (++_lastUID), userName);
  }

  @Override
  public void addContact(Contact contact, String addressBookUID, String userName) {
    contact.setFieldValue("AddressBookUID", addressBookUID);
    keep(contact, addressBookUID);
  }

  private void keep(Contact contact, String addressBookUID) {
    Map<String, Object> kept = OutsideRecords.copy(contact, CONTACT_FIELDS);
    kept.put("Subtype", contact.getSubtype());
    contacts().put(addressBookUID, kept);
  }

  private Map<String, Object> kept(String addressBookUID) {
    Map<String, Object> kept = contacts().get(addressBookUID);
    if (kept == null) {
      throw new IllegalArgumentException("The contact system has no contact " + addressBookUID);
    }
    return kept;
  }

  @Override
  public void updateContact(Contact contact, String addressBookUID, String userName) {
    kept(addressBookUID);
    keep(contact, addressBookUID);
  }

  @Override
  public void overwriteContactWithLatestValues(Contact contact, String addressBookUID) {
    OutsideRecords.fill(contact, kept(addressBookUID));
  }

  @Override
  public void removeContact(Contact contact, String addressBookUID, String userName) {
    kept(addressBookUID);
    contacts().remove(addressBookUID);
  }

  @Override
  public String getReplacementAddressABUID(String originalAddressBookUID) {
    // Always null: no address is ever reported as replaced, whatever UID is given.
    return null;
  }

  @Override
  public void createAsyncMessage(MessageContext context, Contact contact, boolean transactionAction) {
    if (contact.getAddressBookUID() == null) {
      addContact(contact, null);
    } else if (contacts().containsKey(contact.getAddressBookUID())) {
      keep(contact, contact.getAddressBookUID());
    } else {
      addContact(contact, contact.getAddressBookUID(), null);
    }
  }
}
