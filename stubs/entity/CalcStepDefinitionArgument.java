// Stand-in for the host platform's CalcStepDefinitionArgument: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;

/**
 * Keeps values in StandInFieldStore by property name. Several setters take Object while the
 * matching getters cast to String, so a value of another type makes that getter throw
 * ClassCastException.
 */
public class CalcStepDefinitionArgument extends com.elnovio.pl.persistence.code.StandInBean implements CalcStepValueDelegate {
  public static final EntityTypeReference<CalcStepDefinitionArgument> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcStepDefinitionArgument");
  public String getConstantValue() {
    return (String) StandInFieldStore.get(this, "ConstantValue");
  }

  public String getCovTermCode() {
    return (String) StandInFieldStore.get(this, "CovTermCode");
  }

  public CalcRoutineParamName getInScopeParam() {
    return (CalcRoutineParamName) StandInFieldStore.get(this, "InScopeParam");
  }

  public String getInScopeValue() {
    return (String) StandInFieldStore.get(this, "InScopeValue");
  }

  public String getInScopeValueType() {
    return (String) StandInFieldStore.get(this, "InScopeValueType");
  }

  public CalcStepDefinitionOperand getOperand() {
    return (CalcStepDefinitionOperand) StandInFieldStore.get(this, "Operand");
  }

  public CalcStepOperandType getOperandType() {
    return (CalcStepOperandType) StandInFieldStore.get(this, "OperandType");
  }

  public String getParameter() {
    return (String) StandInFieldStore.get(this, "Parameter");
  }

  public String getParameterType() {
    return (String) StandInFieldStore.get(this, "ParameterType");
  }

  public String getVariableFieldName() {
    return (String) StandInFieldStore.get(this, "VariableFieldName");
  }

  public String getVariableName() {
    return (String) StandInFieldStore.get(this, "VariableName");
  }

  public Boolean isInScopeValueIsModifier() {
    return (Boolean) StandInFieldStore.get(this, "InScopeValueIsModifier");
  }

  public Boolean isOverrideSource() {
    return (Boolean) StandInFieldStore.get(this, "OverrideSource");
  }

  public void setConstantValue(Object o) {
    StandInFieldStore.set(this, "ConstantValue", o);
  }

  public void setOperandType(CalcStepOperandType calcStepOperandType) {
    StandInFieldStore.set(this, "OperandType", calcStepOperandType);
  }

  public void setOverrideSource(boolean b) {
    StandInFieldStore.set(this, "OverrideSource", b);
  }

  public void setParameter(Object o) {
    StandInFieldStore.set(this, "Parameter", o);
  }

  public void setParameterType(Object o) {
    StandInFieldStore.set(this, "ParameterType", o);
  }
}
