// Stand-in for the host platform's DiagRateflowParamRef: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DiagRateflowParamRef extends DiagRatingWorksheetRef {
  public static final EntityTypeReference<DiagRateflowParamRef> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DiagRateflowParamRef");
  public DiagRateflowParamRef(Object o1, Object o2, Object o3) {
    super(o1, o2, o3);
  }

  public void setCalcRoutineParameter(CalcRoutineParameter calcRoutineParameter) {
    StandInFieldStore.set(this, "CalcRoutineParameter", calcRoutineParameter);
  }

  public void setReference(entity.EffDated effDated) {
    ((com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.rating.worksheet.DiagRatingWorksheetRefPublicMethods")).setReference(effDated);
  }

  public void setStringValue(Object o) {
    StandInFieldStore.set(this, "StringValue", o);
  }
}
