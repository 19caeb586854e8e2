// Stand-in for the host platform's DiagnosticRatingWorksheet: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DiagnosticRatingWorksheet extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<DiagnosticRatingWorksheet> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DiagnosticRatingWorksheet");
  public DiagnosticRatingWorksheet(Object o1, Object o2, Object o3) {
    // made for a branch, in its bundle, over the window given
    StandInFieldStore.join(this, o1);
    StandInFieldStore.set(this, "Branch", o1);
    StandInFieldStore.set(this, "EffectiveDate", o2);
    StandInFieldStore.set(this, "ExpirationDate", o3);
  }

  public void addToEntityReferences(Object o) {
    StandInFieldStore.addTo(this, "EntityReferences", o);
  }

  public PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }

  public java.util.Date getEffectiveDate() {
    return (java.util.Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public java.util.Date getExpirationDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ExpirationDate");
  }

  public void setDiagnosticCapture(String s) {
    StandInFieldStore.set(this, "DiagnosticCapture", s);
  }

  public void setReason(String s) {
    StandInFieldStore.set(this, "Reason", s);
  }

  public void setTextData(String s) {
    StandInFieldStore.set(this, "TextData", s);
  }
}
