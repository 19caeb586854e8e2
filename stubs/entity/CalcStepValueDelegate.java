// Stand-in for the host platform's CalcStepValueDelegate: only the members this code base calls.
package entity;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;

public interface CalcStepValueDelegate {
  default String getConstantValue() {
    return null;
  }

  default String getCovTermCode() {
    return null;
  }

  default CalcRoutineParamName getInScopeParam() {
    return null;
  }

  default String getInScopeValue() {
    return null;
  }

  default String getInScopeValueType() {
    return null;
  }

  default CalcStepOperandType getOperandType() {
    return null;
  }

  default String getVariableFieldName() {
    return null;
  }

  default String getVariableName() {
    return null;
  }

  default void setConstantValue(Object o) {
  }

  default void setInScopeParam(Object o) {
  }

  default void setInScopeValue(Object o) {
  }

  default void setInScopeValueIsModifier(boolean b) {
  }

  default void setInScopeValueType(String s) {
  }

  default void setVariableName(Object o) {
  }
}
