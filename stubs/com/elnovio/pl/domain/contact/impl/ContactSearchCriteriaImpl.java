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
   * the contact's name), each as a case-blind prefix.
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
  }

  public boolean addressCriteriaIsSet(Address address, CriteriaDef criteriaDef) {
    return false;
  }

  public Address getAddress() {
    return null;
  }

  public String getFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo) {
    return null;
  }

  protected entity.ContactSearchCriteria getOwner() {
    return _owner;
  }

  public IQueryBeanResult performSearch(BundleProvider bundleProvider) {
    return null;
  }
}
