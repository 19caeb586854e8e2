/*
 * Passes a local variable of the routine into a rate query. The variable is named by the argument
 * definition, and genRateQueryParam writes its reference into a .withParam call at the given
 * position.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A rate table argument taken from a local variable of the routine.
 */
public class DirectStepArgument extends RateTableStepArgument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final LocalVariableOperand _localVar;

  public DirectStepArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    // A null definition still builds the operand, just with a null variable name.
    _localVar = new LocalVariableOperand(argDefinition == null ? null : argDefinition.getVariableName());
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
