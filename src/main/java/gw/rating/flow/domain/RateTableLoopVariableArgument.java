/*
 * Represents a rate-table step argument whose value comes from a loop variable, and renders it as
 * a positional parameter in generated rate-query code. The constructor builds a
 * LoopVariableOperand from the definition's variable name, field name and in-scope value type,
 * using null for each when the definition is null. genRateQueryParam then writes that operand's
 * reference at the position the caller gives.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RateTableLoopVariableArgument extends RateTableStepArgument implements IGosuClassObject {

  final LoopVariableOperand _loopvar;

  static {
    GosuClassPathThing.init();
  }

  public RateTableLoopVariableArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    _loopvar = new LoopVariableOperand(argDefinition == null ? null : argDefinition.getVariableName(),
        argDefinition == null ? null : argDefinition.getVariableFieldName(),
        argDefinition == null ? null : argDefinition.getInScopeValueType());
  }

  @Override
  public String genRateQueryParam(int pos) {
    StringBuilder builder = new StringBuilder();
    // For pos 2 and a variable reference r, this appends ".withParam(2, r)" to the query chain
    // being generated.
    builder.append(".withParam("); builder.append((String) String.valueOf(pos)); builder.append(", "); builder.append(_loopvar == null ? null : _loopvar.getVariableReference()); builder.append(")");
    return builder.toString();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
