// Stand-in for the host platform's DiagRatingWorksheetRef: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Key;

public class DiagRatingWorksheetRef extends com.elnovio._generated.entity.DiagRatingWorksheetRefInternal implements KeyableBean {
  public static final EntityTypeReference<DiagRatingWorksheetRef> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DiagRatingWorksheetRef");
  public DiagRatingWorksheetRef(Object o1, Object o2, Object o3) {
    // made for a branch, in its bundle, over the window given
    StandInFieldStore.join(this, o1);
    StandInFieldStore.set(this, "Branch", o1);
    StandInFieldStore.set(this, "EffectiveDate", o2);
    StandInFieldStore.set(this, "ExpirationDate", o3);
  }


  public entity.EffDated getReference() {
    return ((com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods")).getReference();
  }

  public Long getReferencedID() {
    return (Long) StandInFieldStore.get(this, "ReferencedID");
  }

  public String getReferencedType() {
    return (String) StandInFieldStore.get(this, "ReferencedType");
  }

  public void setReferenceFixedKey(gw.pl.persistence.core.Key key) {
    ((com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods")).setReferenceFixedKey(key);
  }
}
