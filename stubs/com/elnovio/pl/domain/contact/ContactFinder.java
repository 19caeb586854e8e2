// Stand-in for the host platform's ContactFinder: only the members this code base calls.
// In memory: the stored contacts of the criteria's subtype that meet the criteria's restrictions.
package com.elnovio.pl.domain.contact;

import com.elnovio.pl.domain.contact.impl.ContactSearchCriteriaImpl;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.database.TableObject;
import entity.Contact;
import entity.ContactSearchCriteria;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class ContactFinder {
  public IQueryBeanResult<Contact> findByCriteria(ContactSearchCriteria contactSearchCriteria) {
    typekey.Contact subtype = contactSearchCriteria.getContactSubtype();
    IType type = subtype == null ? Contact.TYPE.get() : TypeSystem.getByFullName("entity." + subtype.getCode());
    Query<Contact> query = Queries.createQuery(type);
    ContactSearchCriteriaImpl criteria = (ContactSearchCriteriaImpl) DelegateLoader.implementationOf(
        contactSearchCriteria, "com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethods");
    criteria.addCriteria(new TableObject(query));
    return query.select();
  }
}
