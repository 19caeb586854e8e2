// Stand-in for the host platform's DiagRatingWorksheetRef: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Key;

public class DiagRatingWorksheetRef {
  public DiagRatingWorksheetRef(Object o1, Object o2, Object o3) {
  }


  public Object getReference() {
    return null;
  }

  public Long getReferencedID() {
    return null;
  }

  public String getReferencedType() {
    return null;
  }

  public void setReferenceFixedKey(Key key) {
  }
}
