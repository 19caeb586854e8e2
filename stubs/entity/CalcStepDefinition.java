// Stand-in for the host platform's CalcStepDefinition: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcRoutineParamName;
import typekey.CalcStepType;

public class CalcStepDefinition {
  public static EntityPropertyInfoReference CALCROUTINEDEFINITION_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference SORTORDER_PROP;
  public static EntityTypeReference<CalcStepDefinition> TYPE;

  public void addToOperands(CalcStepDefinitionOperand calcStepDefinitionOperand) {
  }

  public CalcRoutineDefinition getCalcRoutineDefinition() {
    return null;
  }

  public Object getInScopeParam() {
    return null;
  }

  public Object getInScopeValue() {
    return null;
  }

  public CalcStepDefinitionOperand[] getOperands() {
    return null;
  }

  public Integer getSortOrder() {
    return null;
  }

  public CalcStepType getStepType() {
    return null;
  }

  public String getStoreLocation() {
    return null;
  }

  public void removeFromOperands(Object o) {
  }

  public void setInScopeParam(CalcRoutineParamName calcRoutineParamName) {
  }

  public void setInScopeValue(String s) {
  }

  public void setStepType(CalcStepType calcStepType) {
  }

  public void setStoreLocation(String s) {
  }

  public void setStoreType(String s) {
  }
}
