// Stand-in for the host platform's ContactSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.service.search.config.CriteriaDef;
import entity.Address;
import entity.ContactSearchCriteria;
import gw.api.database.IQueryBeanResult;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.BundleProvider;

public class ContactSearchCriteriaImpl {
  private final entity.ContactSearchCriteria _owner;

  public ContactSearchCriteriaImpl(entity.ContactSearchCriteria owner) {
    _owner = owner;
  }

  /**
   * The regular criteria: the first name (of a person) and the keyword (a person's last name, else
   * the contact's name), each as a case-blind prefix; then the address criteria.
   */
  public void addCriteria(TableObject contact) {
    Class<?> type = gw.lang.reflect.TypeSystem.classOf(contact.getPrimaryObjectType());
    boolean person = type != null && entity.Person.class.isAssignableFrom(type);
    if (person && _owner.getFirstName() != null) {
      contact.getRestriction().compareStartsWith(entity.Person.FIRSTNAME_PROP.get(), _owner.getFirstName(), true, true);
    }
    if (_owner.getKeyword() != null) {
      Object column = person ? entity.Person.LASTNAME_PROP.get() : entity.Contact.NAME_PROP.get();
      contact.getRestriction().compareStartsWith(column, _owner.getKeyword(), true, true);
    }
    addAddressRestriction(contact);
  }

  /** Adds the address criteria; the application's criteria class defines them. */
  public void addAddressRestriction(TableObject contact) {
  }

  /** Whether the address gives a value to any field of the criteria definition. */
  public boolean addressCriteriaIsSet(Address address, CriteriaDef criteriaDef) {
    return address != null && criteriaDef != null && criteriaDef.isSet(address);
  }

  /** The criteria's address. */
  public Address getAddress() {
    return (Address) _owner.getFieldValue("Address");
  }

  public String getFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo) {
    return null;
  }

  protected entity.ContactSearchCriteria getOwner() {
    return _owner;
  }

  /** The contacts that meet the criteria, found as the contact finder finds them. */
  public IQueryBeanResult performSearch(BundleProvider bundleProvider) {
    return com.elnovio.pl.system.dependency.PLDependencies.getContactFinder().findByCriteria(_owner);
  }
}
