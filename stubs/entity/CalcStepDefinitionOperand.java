// Stand-in for the host platform's CalcStepDefinitionOperand: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;
import typekey.RoundingScaleType;

public class CalcStepDefinitionOperand implements CalcStepValueDelegate, KeyableBean {
  public static EntityPropertyInfoReference ARGUMENTSOURCESETCODE_PROP;
  public static EntityPropertyInfoReference CALCSTEP_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityPropertyInfoReference TABLECODE_PROP;
  public static EntityTypeReference<CalcStepDefinitionOperand> TYPE;

  public CalcStepDefinitionOperand(Object o) {
  }

  public void addToArgumentSources(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }

  public void addToReturnFactorColumns(CalcStepDefinitionRateFactor calcStepDefinitionRateFactor) {
  }

  public String getArgumentSourceSetCode() {
    return null;
  }

  public CalcStepDefinitionArgument[] getArgumentSources() {
    return null;
  }


  public CalcStepDefinition getCalcStep() {
    return null;
  }

  public String getConstantValue() {
    return null;
  }

  public String getFunctionName() {
    return null;
  }

  public String getInScopeValue() {
    return null;
  }

  public String getInScopeValueType() {
    return null;
  }

  public String getLeftParenthesisGroup() {
    return null;
  }

  public Integer getOperandOrder() {
    return null;
  }

  public CalcStepOperandType getOperandType() {
    return null;
  }

  public CalcStepOperatorType getOperatorType() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public CalcStepDefinitionRateFactor[] getReturnFactorColumns() {
    return null;
  }

  public String getRightParenthesisGroup() {
    return null;
  }

  public RoundingScaleType getRoundingScaleType() {
    return null;
  }

  public String getTableCode() {
    return null;
  }

  public String getVariableFieldName() {
    return null;
  }

  public String getVariableName() {
    return null;
  }

  public Boolean isLogicalNot() {
    return null;
  }

  public void remove() {
  }

  public void removeFromArgumentSources(CalcStepDefinitionArgument calcStepDefinitionArgument) {
  }

  public void removeFromReturnFactorColumns(CalcStepDefinitionRateFactor calcStepDefinitionRateFactor) {
  }

  public void setConstantValue(String s) {
  }

  public void setFunctionName(String s) {
  }

  public void setLeftParenthesisGroup(Object o) {
  }

  public void setOperandOrder(Integer integer) {
  }

  public void setOperandType(CalcStepOperandType calcStepOperandType) {
  }

  public void setOperatorType(CalcStepOperatorType calcStepOperatorType) {
  }

  public void setRightParenthesisGroup(Object o) {
  }

  public void setTableCode(String s) {
  }

  public void setVariableName(String s) {
  }
}
