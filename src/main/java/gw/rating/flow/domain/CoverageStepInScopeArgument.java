package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A coverage rate table argument read from an in-scope routine parameter; a parameter that
 * uses a wrapper is passed as it is.
 */
public class CoverageStepInScopeArgument extends RateTableOverrideArgument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  final boolean _useWrapper;

  public CoverageStepInScopeArgument(CalcStepDefinitionArgument argDefinition, boolean useWrapper) {
    super(argDefinition);
    _useWrapper = useWrapper;
  }

  public boolean isUseWrapper() {
    return _useWrapper;
  }

  @Override
  public String genRateQueryParam(int pos) {
    // A parameter that uses a wrapper already holds the wrapped coverage in its variable.
    String value = generateCodeForInScope(false, getInScopeParam(), _useWrapper ? null : getInScopeValue(), null, null);
    return ".withCoverageParam(" + pos + ", " + value + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
