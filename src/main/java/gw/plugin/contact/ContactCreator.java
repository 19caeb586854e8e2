/*
 * Finds or builds Contact entities inside the single bundle given at construction.
 * loadOrCreateContact first scans that bundle's Contact beans for the address-book UID, then
 * queries the database and adds the first hit to the bundle. Only when both lookups miss does it
 * create a new Person or Company.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.bundle.NeverPersistedBundle;

import entity.Company;
import entity.Contact;
import entity.Person;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Bundle;

import java.util.Collection;

public class ContactCreator {
  
  private Bundle _bundle;
  
  public ContactCreator(Bundle bundle) {
    _bundle = bundle;
  }
  
  /**
   * Backs the creator with a NeverPersistedBundle, so every contact it loads or creates sits in a
   * bundle of that type.
   */
  public static ContactCreator createNonPersistentContactCreator() {
    NeverPersistedBundle bundle = new NeverPersistedBundle();
    return new ContactCreator(bundle);
  }
    
  public Contact loadOrCreateContact(String addressBookUID, typekey.Contact type) {
    Contact contact = findContactInBundleOrDB(addressBookUID);
    if(contact != null) {
      return contact;
    }
    return createNewContact(type);
  }
  
  public Contact loadContact(Contact contact) {
    return (Contact) _bundle.add(  contact  );
  }

  private Contact createNewContact(typekey.Contact type) {
    Contact contact;
    if(typekey.Contact.TC_PERSON.equals(type)) {
      // Both branches build the new entity in the bundle's underlying bundle, and this class
      // assigns no address-book UID to it.
      contact = new Person(_bundle.getBundle());
    }
    else if(typekey.Contact.TC_COMPANY.equals(type)) {
      contact = new Company(_bundle.getBundle());
    }
    else {
      throw new IllegalArgumentException("Unrecognized contact type: " + type);
    }
    return contact;
  }
  
  private Contact findContactInBundleOrDB(String contactUID) {
    // The bundle is scanned first, so a contact already loaded or edited in it is returned instead
    // of a fresh database copy.
    Contact contact = findContactWithABUIDInBeans(_bundle.getBundle().getBeansByRootType(  Contact.TYPE.get()  ), contactUID);
    if(contact != null) {
      return contact;
    }

    Query<Contact> query = Queries.createQuery(  Contact.TYPE.get()  );
    query.compare(  Contact.ADDRESSBOOKUID_PROP.get(), Relop.Equals, contactUID  );
    // No ordering is set, so if several rows share the UID, which one is returned is not pinned
    // down.
    contact = (Contact) query.select().getFirstResult();
    if(contact != null) {
      contact = (Contact) _bundle.add(contact);
    }
    return contact;
  }
  
  private Contact findContactWithABUIDInBeans(Collection beans, String contactUID) {
    for (Object bean : beans) {
      if (bean instanceof Contact) {
        Contact contact = (Contact) bean;
        if (contactUID.equals(contact.getAddressBookUID())) {
          return  contact ;
        }
      }
    }
    return null;
  }
}
