// Stand-in for the host platform's DiagRateflowParamRef: only the members this code base calls.
package entity;

public class DiagRateflowParamRef extends DiagRatingWorksheetRef {
  public DiagRateflowParamRef(Object o1, Object o2, Object o3) {
    super((Object) null, (Object) null, (Object) null);
  }

  public void setCalcRoutineParameter(CalcRoutineParameter calcRoutineParameter) {
  }

  public void setReference(EffDated effDated) {
  }

  public void setStringValue(Object o) {
  }
}
