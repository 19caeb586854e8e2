// Stand-in for the host platform's History: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.CustomHistoryType;

public class History extends com.elnovio._generated.entity.HistoryInternal implements KeyableBean {
  public static final EntityTypeReference<History> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.History");

  public History(Object o) {
    StandInFieldStore.join(this, o);
  }

  public String getDescription() {
    return (String) StandInFieldStore.get(this, "Description");
  }

  public void setAccount(Object o) {
    StandInFieldStore.set(this, "Account", o);
  }

  public void setContact(Contact contact) {
    StandInFieldStore.set(this, "Contact", contact);
  }

  public void setCustomType(CustomHistoryType customHistoryType) {
    StandInFieldStore.set(this, "CustomType", customHistoryType);
  }

  public void setDescription(String s) {
    StandInFieldStore.set(this, "Description", s);
  }

  public void setEventTimestamp(Date date) {
    StandInFieldStore.set(this, "EventTimestamp", date);
  }

  public void setJob(Object o) {
    StandInFieldStore.set(this, "Job", o);
  }

  public void setNewValue(String s) {
    StandInFieldStore.set(this, "NewValue", s);
  }

  public void setOriginalValue(String s) {
    StandInFieldStore.set(this, "OriginalValue", s);
  }

  public void setPolicy(Object o) {
    StandInFieldStore.set(this, "Policy", o);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
    StandInFieldStore.set(this, "PolicyTerm", policyTerm);
  }

  public void setType(Object o) {
    StandInFieldStore.set(this, "Type", o);
  }

  public void setUser(Object o) {
    StandInFieldStore.set(this, "User", o);
  }
}
