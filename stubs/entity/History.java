// Stand-in for the host platform's History: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.CustomHistoryType;

public class History {
  public static EntityTypeReference<History> TYPE;

  public History(Object o) {
  }

  public Object getDescription() {
    return null;
  }

  public void setAccount(Object o) {
  }

  public void setContact(Contact contact) {
  }

  public void setCustomType(CustomHistoryType customHistoryType) {
  }

  public void setDescription(String s) {
  }

  public void setEventTimestamp(Date date) {
  }

  public void setJob(Object o) {
  }

  public void setNewValue(String s) {
  }

  public void setOriginalValue(String s) {
  }

  public void setPolicy(Object o) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
  }

  public void setType(Object o) {
  }

  public void setUser(Object o) {
  }
}
