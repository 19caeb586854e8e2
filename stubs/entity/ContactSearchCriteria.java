// Stand-in for the host platform's ContactSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactSearchCriteria extends com.elnovio._generated.entity.ContactSearchCriteriaInternal implements KeyableBean {
  public static final EntityTypeReference<ContactSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ContactSearchCriteria");

  public typekey.Contact getContactSubtype() {
    return (typekey.Contact) StandInFieldStore.get(this, "ContactSubtype");
  }

  public String getFirstName() {
    return (String) StandInFieldStore.get(this, "FirstName");
  }

  public String getKeyword() {
    return (String) StandInFieldStore.get(this, "Keyword");
  }

  public String getPhone() {
    return (String) StandInFieldStore.get(this, "Phone");
  }

  public Boolean isFirstNameExact() {
    Object value = StandInFieldStore.get(this, "FirstNameExact");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  public Boolean isKeywordExact() {
    Object value = StandInFieldStore.get(this, "KeywordExact");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  public void setFirstName(String s) {
    StandInFieldStore.set(this, "FirstName", s);
  }

  public void setKeyword(String s) {
    StandInFieldStore.set(this, "Keyword", s);
  }

  public void setPhone(String s) {
    StandInFieldStore.set(this, "Phone", s);
  }

  public void setContactSubtype(typekey.Contact contactSubtype) {
    StandInFieldStore.set(this, "ContactSubtype", contactSubtype);
  }

  public gw.plugin.contact.ContactResult[] searchExternalContacts() {
    return ((com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethods")).searchExternalContacts();
  }

  public gw.api.database.IQueryBeanResult<entity.Contact> searchInternal() {
    return ((com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.impl.ContactSearchCriteriaCoreExtMethods")).searchInternal();
  }
}
