// Stand-in for the host platform's DiagnosticRatingWorksheet: only the members this code base calls.
package entity;

public class DiagnosticRatingWorksheet {
  public DiagnosticRatingWorksheet(Object o1, Object o2, Object o3) {
  }

  public void addToEntityReferences(Object o) {
  }

  public Object getBranch() {
    return null;
  }

  public Object getEffectiveDate() {
    return null;
  }

  public Object getExpirationDate() {
    return null;
  }

  public void setDiagnosticCapture(String s) {
  }

  public void setReason(String s) {
  }

  public void setTextData(String s) {
  }
}
