// Stand-in for the host platform's CalcStepDefinitionOperand: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;
import typekey.RoundingScaleType;

/**
 * Keeps the columns and the ArgumentSources and ReturnFactorColumns arrays in StandInFieldStore by
 * name. The constructor joins the new bean to the given object, and the add and remove methods
 * change those stored arrays.
 */
public class CalcStepDefinitionOperand extends com.elnovio.pl.persistence.code.StandInBean implements CalcStepValueDelegate, KeyableBean {
  public static final EntityTypeReference<CalcStepDefinitionOperand> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcStepDefinitionOperand");
  public static final EntityPropertyInfoReference<gw.entity.IArrayPropertyInfo> ARGUMENTSOURCES_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "ArgumentSources");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ARGUMENTSOURCESETCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ArgumentSourceSetCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CALCSTEP_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "CalcStep");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TABLECODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TableCode");

  public CalcStepDefinitionOperand(Object o) {
    StandInFieldStore.join(this, o);
  }

  public void addToArgumentSources(CalcStepDefinitionArgument calcStepDefinitionArgument) {
    StandInFieldStore.addTo(this, "ArgumentSources", calcStepDefinitionArgument);
  }

  public void addToReturnFactorColumns(CalcStepDefinitionRateFactor calcStepDefinitionRateFactor) {
    StandInFieldStore.addTo(this, "ReturnFactorColumns", calcStepDefinitionRateFactor);
  }

  public String getArgumentSourceSetCode() {
    return (String) StandInFieldStore.get(this, "ArgumentSourceSetCode");
  }

  public CalcStepDefinitionArgument[] getArgumentSources() {
    return StandInFieldStore.array(this, "ArgumentSources", CalcStepDefinitionArgument.class);
  }


  public CalcStepDefinition getCalcStep() {
    return (CalcStepDefinition) StandInFieldStore.get(this, "CalcStep");
  }

  public String getConstantValue() {
    return (String) StandInFieldStore.get(this, "ConstantValue");
  }

  public String getFunctionName() {
    return (String) StandInFieldStore.get(this, "FunctionName");
  }

  public String getInScopeValue() {
    return (String) StandInFieldStore.get(this, "InScopeValue");
  }

  public String getInScopeValueType() {
    return (String) StandInFieldStore.get(this, "InScopeValueType");
  }

  public String getLeftParenthesisGroup() {
    return (String) StandInFieldStore.get(this, "LeftParenthesisGroup");
  }

  public Integer getOperandOrder() {
    return (Integer) StandInFieldStore.get(this, "OperandOrder");
  }

  public CalcStepOperandType getOperandType() {
    return (CalcStepOperandType) StandInFieldStore.get(this, "OperandType");
  }

  public CalcStepOperatorType getOperatorType() {
    return (CalcStepOperatorType) StandInFieldStore.get(this, "OperatorType");
  }

  public CalcStepDefinitionRateFactor[] getReturnFactorColumns() {
    return StandInFieldStore.array(this, "ReturnFactorColumns", CalcStepDefinitionRateFactor.class);
  }

  public String getRightParenthesisGroup() {
    return (String) StandInFieldStore.get(this, "RightParenthesisGroup");
  }

  public RoundingScaleType getRoundingScaleType() {
    return (RoundingScaleType) StandInFieldStore.get(this, "RoundingScaleType");
  }

  public String getTableCode() {
    return (String) StandInFieldStore.get(this, "TableCode");
  }

  public String getVariableFieldName() {
    return (String) StandInFieldStore.get(this, "VariableFieldName");
  }

  public String getVariableName() {
    return (String) StandInFieldStore.get(this, "VariableName");
  }

  public Boolean isLogicalNot() {
    return (Boolean) StandInFieldStore.get(this, "LogicalNot");
  }

  public void removeFromArgumentSources(CalcStepDefinitionArgument calcStepDefinitionArgument) {
    StandInFieldStore.removeFrom(this, "ArgumentSources", calcStepDefinitionArgument);
  }

  public void removeFromReturnFactorColumns(CalcStepDefinitionRateFactor calcStepDefinitionRateFactor) {
    StandInFieldStore.removeFrom(this, "ReturnFactorColumns", calcStepDefinitionRateFactor);
  }

  public void setConstantValue(String s) {
    StandInFieldStore.set(this, "ConstantValue", s);
  }

  public void setFunctionName(String s) {
    StandInFieldStore.set(this, "FunctionName", s);
  }

  /**
   * This setter accepts any Object, yet getLeftParenthesisGroup casts to String, so a non-String
   * value makes that getter throw ClassCastException.
   */
  public void setLeftParenthesisGroup(Object o) {
    StandInFieldStore.set(this, "LeftParenthesisGroup", o);
  }

  public void setOperandOrder(Integer integer) {
    StandInFieldStore.set(this, "OperandOrder", integer);
  }

  public void setOperandType(CalcStepOperandType calcStepOperandType) {
    StandInFieldStore.set(this, "OperandType", calcStepOperandType);
  }

  public void setOperatorType(CalcStepOperatorType calcStepOperatorType) {
    StandInFieldStore.set(this, "OperatorType", calcStepOperatorType);
  }

  public void setRightParenthesisGroup(Object o) {
    StandInFieldStore.set(this, "RightParenthesisGroup", o);
  }

  public void setTableCode(String s) {
    StandInFieldStore.set(this, "TableCode", s);
  }

  public void setVariableName(String s) {
    StandInFieldStore.set(this, "VariableName", s);
  }
}
