package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;
import typekey.CalcRoutineParamName;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A coverage rate table argument that is not overridden: the coverage comes from the default
 * in-scope source and is passed as a coverage parameter.
 */
public class CoverageStepDefaultArgument extends RateTableStepArgument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final CalcRoutineParamName _inscopeParam;
  final String _inscopeValue;

  public CoverageStepDefaultArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    _inscopeParam = argDefinition == null ? null : argDefinition.getInScopeParam();
    _inscopeValue = argDefinition == null ? null : argDefinition.getInScopeValue();
  }

  @Override
  public String genRateQueryParam(int pos) {
    if (_inscopeParam == null) {
      return ".withParam(" + pos + ", null)";
    }
    return ".withCoverageParam(" + pos + ", " + generateCodeForInScope(false, _inscopeParam, _inscopeValue, null, null) + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
