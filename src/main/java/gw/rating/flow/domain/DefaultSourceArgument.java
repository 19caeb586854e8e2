/*
 * Builds a rate query parameter from the default source of a rate table argument. The constructor
 * copies the in-scope parameter, value and value type out of the argument definition.
 * genRateQueryParam passes those to generateCodeForInScope and wraps the generated code in a
 * .withParam call at the given position.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;
import typekey.CalcRoutineParamName;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A rate table argument that is not overridden: its value comes from the default source, the
 * in-scope value the table parameter names.
 */
public class DefaultSourceArgument extends RateTableStepArgument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final CalcRoutineParamName _inscopeParam;
  final String _inscopeValue;
  final String _inscopeValueType;

  public DefaultSourceArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    // A null definition leaves all three in-scope fields null, so genRateQueryParam then writes a
    // null parameter.
    _inscopeParam = argDefinition == null ? null : argDefinition.getInScopeParam();
    _inscopeValue = argDefinition == null ? null : argDefinition.getInScopeValue();
    _inscopeValueType = argDefinition == null ? null : argDefinition.getInScopeValueType();
  }

  @Override
  public String genRateQueryParam(int pos) {
    // Example: with no in-scope parameter, position 2 gives ".withParam(2, null)".
    if (_inscopeParam == null) {
      return ".withParam(" + pos + ", null)";
    }
    return ".withParam(" + pos + ", " + generateCodeForInScope(false, _inscopeParam, _inscopeValue, null, _inscopeValueType) + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
