// Stand-in for the host platform's CalcStepDefinitionArgument: only the members this code base calls.
package entity;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;

public class CalcStepDefinitionArgument implements CalcStepValueDelegate {
  public String getConstantValue() {
    return null;
  }

  public String getCovTermCode() {
    return null;
  }

  public CalcRoutineParamName getInScopeParam() {
    return null;
  }

  public String getInScopeValue() {
    return null;
  }

  public String getInScopeValueType() {
    return null;
  }

  public CalcStepDefinitionOperand getOperand() {
    return null;
  }

  public CalcStepOperandType getOperandType() {
    return null;
  }

  public String getParameter() {
    return null;
  }

  public String getParameterType() {
    return null;
  }

  public String getVariableFieldName() {
    return null;
  }

  public String getVariableName() {
    return null;
  }

  public Boolean isInScopeValueIsModifier() {
    return null;
  }

  public Boolean isOverrideSource() {
    return null;
  }

  public void remove() {
  }

  public void setConstantValue(Object o) {
  }

  public void setOperandType(CalcStepOperandType calcStepOperandType) {
  }

  public void setOverrideSource(boolean b) {
  }

  public void setParameter(Object o) {
  }

  public void setParameterType(Object o) {
  }
}
