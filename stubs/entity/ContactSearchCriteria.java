// Stand-in for the host platform's ContactSearchCriteria: only the members this code base calls.
package entity;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityTypeReference;

public class ContactSearchCriteria {
  public static EntityTypeReference<ContactSearchCriteria> TYPE;

  public String getContactSubtype() {
    return null;
  }

  public String getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public String getFirstName() {
    return null;
  }

  public String getKeyword() {
    return null;
  }

  public String getPhone() {
    return null;
  }

  public Boolean isFirstNameExact() {
    return null;
  }

  public Boolean isKeywordExact() {
    return null;
  }

  public void setFirstName(String s) {
  }

  public void setKeyword(String s) {
  }

  public void setPhone(String s) {
  }
}
