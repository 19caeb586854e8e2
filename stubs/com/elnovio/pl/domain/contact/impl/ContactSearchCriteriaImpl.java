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

  public void addCriteria(TableObject contact) {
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
