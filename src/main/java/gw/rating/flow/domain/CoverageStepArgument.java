/*
 * A coverage-term rate-table argument. The constructor requires a cov term code, then checks the
 * in-scope value's type to decide how the query parameter is written. When that type is a cov term
 * type, the parameter is the code as a string literal. Otherwise it is an expression that reads
 * the value from the in-scope variable.
 */
package gw.rating.flow.domain;

import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.CalcStepValueDelegateEnhancement;

import typekey.CalcRoutineParamName;

@SuppressWarnings("all")
public class CoverageStepArgument extends gw.rating.flow.domain.RateTableOverrideArgument implements IGosuClassObject {
  boolean _useCovTermCode;

  static {
    GosuClassPathThing.init();
  }
  
  public CoverageStepArgument(entity.CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    // Construction fails with IllegalStateException when the definition has no cov term code.
    if (this.getCovTermCode() == null) {
      throw new IllegalStateException("CovTermCode cannot be null");
    }
    // The in-scope value type is resolved by relative name once, and the result is fixed for this
    // object.
    gw.lang.reflect.IType valueType = TypeSystem.getByRelativeName(this.getInScopeValueType());
    _useCovTermCode = CalcStepValueDelegateEnhancement.isCovTermType(valueType);
  }
  
  public boolean isUseCovTermCode() {
    return _useCovTermCode;
  }
  
  @Override
  public String genRateQueryParam(int pos) {
    if (isUseCovTermCode()) {
      // For pos 1 and code K this gives .withParam(1, "K").
      return ".withParam(" + String.valueOf(pos) + ", \"" + this.getCovTermCode() + "\")";
    } else {
      // Builds the in-scope parameter's variable key, then "." and the in-scope value path, for
      // example key.Value when that path is Value.
      return ".withParam(" + String.valueOf(pos) + ", " + ParseUtil.getInScopeVariableKey(CalcRoutineParamName.get(getInScopeParam() == null ? null : getInScopeParam().getCode())) + "." + this.getInScopeValue() + ")";
    }
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}
