/*
 * Creates new contacts and looks up existing Contact rows by public ID or work phone using Gosu
 * query enhancements. Each lookup builds a query on the Contact type resolved by name, compares
 * one property to the given value, and selects the matching rows.
 */
package gw.api.contact;

import entity.Address;
import entity.Company;
import entity.Contact;
import entity.ContactSearchCriteria;
import entity.Person;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Collections;
import java.util.Set;

import typekey.ContactType;

public class ContactUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * Any contact type other than TC_COMPANY, including null, yields a Person. The new contact
   * always gets a fresh, empty primary address.
   */
  public static Contact createNewContact(ContactType contactType) {
    Contact newContact;
    if (ContactType.TC_COMPANY.equals(contactType)) {
      newContact = new Company();
    } else {
      newContact = new Person();
    }
    newContact.setPrimaryAddress(new Address());

    return newContact;
  }

  private IType contactIType() {
    // Resolves the Contact entity type by name in the default module each time it is called.
    return TypeSystem.getByFullName("entity.Contact", "_default_");
  }

  public Contact getContactByPublicID(String publicID) {
    // A null public ID returns null without running a query.
    if (publicID == null) {
      return null;
    }

    Query contactQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::contactIType), contactIType());
    PropertyReference publicIDProperty = new PropertyReference(contactIType(), "PublicID");
    IQueryBeanResult contactQueryResult =
        GWISimpleQueryBuilderCoreEnhancement.compare(contactQuery, publicIDProperty, Relop.Equals, publicID).select();

    return (Contact) contactQueryResult.getAtMostOneRow();
  }

  public Set<Contact> getContactsByPhoneNumber(String phone) {
    // A null phone returns an empty set without querying. Only the WorkPhone property is compared,
    // not other phone fields.
    if (phone == null) {
      return Collections.emptySet();
    }

    Query contactQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::contactIType), contactIType());
    PropertyReference workPhoneProperty = new PropertyReference(contactIType(), "WorkPhone");
    final IQueryBeanResult contactQueryResult =
        GWISimpleQueryBuilderCoreEnhancement.compare(contactQuery, workPhoneProperty, Relop.Equals, phone).select();

    // Converting to a Set drops duplicate contacts from the result.
    return CoreIterableEnhancement.toSet(contactQueryResult, new LazyTypeResolver(this::contactIType));
  }

  /**
   * Only builds search criteria with the phone set; no query is run here.
   */
  public ContactSearchCriteria getContactsSearchCriteria(final String phone) {
    final ContactSearchCriteria contactSearchCriteria = new ContactSearchCriteria();

    contactSearchCriteria.setPhone(phone);

    return contactSearchCriteria;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
