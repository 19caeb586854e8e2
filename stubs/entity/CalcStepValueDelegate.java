// Stand-in for the host platform's CalcStepValueDelegate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;

public interface CalcStepValueDelegate extends KeyableBean {
  EntityTypeReference<CalcStepValueDelegate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcStepValueDelegate");
  default String getConstantValue() {
    return (String) StandInFieldStore.get(this, "ConstantValue");
  }

  default String getCovTermCode() {
    return (String) StandInFieldStore.get(this, "CovTermCode");
  }

  default CalcRoutineParamName getInScopeParam() {
    return (CalcRoutineParamName) StandInFieldStore.get(this, "InScopeParam");
  }

  default String getInScopeValue() {
    return (String) StandInFieldStore.get(this, "InScopeValue");
  }

  default String getInScopeValueType() {
    return (String) StandInFieldStore.get(this, "InScopeValueType");
  }

  default CalcStepOperandType getOperandType() {
    return (CalcStepOperandType) StandInFieldStore.get(this, "OperandType");
  }

  default String getVariableFieldName() {
    return (String) StandInFieldStore.get(this, "VariableFieldName");
  }

  default String getVariableName() {
    return (String) StandInFieldStore.get(this, "VariableName");
  }

  default void setConstantValue(Object o) {
    StandInFieldStore.set(this, "ConstantValue", o);
  }

  default void setInScopeParam(Object o) {
    StandInFieldStore.set(this, "InScopeParam", o);
  }

  default void setInScopeValue(Object o) {
    StandInFieldStore.set(this, "InScopeValue", o);
  }

  default void setInScopeValueIsModifier(boolean b) {
    StandInFieldStore.set(this, "InScopeValueIsModifier", b);
  }

  default void setInScopeValueType(String s) {
    StandInFieldStore.set(this, "InScopeValueType", s);
  }

  default void setVariableName(Object o) {
    StandInFieldStore.set(this, "VariableName", o);
  }
}
