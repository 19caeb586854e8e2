// Stand-in for the host platform's ContactFinder: only the members this code base calls.
package com.elnovio.pl.domain.contact;

import entity.Contact;
import entity.ContactSearchCriteria;
import gw.api.database.IQueryBeanResult;

public class ContactFinder {
  public IQueryBeanResult<Contact> findByCriteria(ContactSearchCriteria contactSearchCriteria) {
    return null;
  }
}
