/*
 * Passes one field of a multi-factor local variable into a rate query. The operand is built from
 * the definition's variable name, field name and in-scope value type. genRateQueryParam writes
 * that operand's reference into a .withParam call at the given position.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A rate table argument taken from one field of a multi-factor local variable.
 */
public class DirectStepMultiFactorFieldArgument extends RateTableStepArgument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final LocalVariableOperand _localVar;

  public DirectStepMultiFactorFieldArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    // When the definition is null, each of the three values passed here is null.
    _localVar = new LocalVariableOperand(argDefinition == null ? null : argDefinition.getVariableName(),
        argDefinition == null ? null : argDefinition.getVariableFieldName(),
        argDefinition == null ? null : argDefinition.getInScopeValueType());
  }

  @Override
  public String genRateQueryParam(int pos) {
    return ".withParam(" + pos + ", " + _localVar.getVariableReference() + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
