/*
 * Abstract base for rate-table step arguments whose value comes from an in-scope source. The
 * constructor copies the definition's in-scope parameter, value type, value and cov term code into
 * package-visible fields, and leaves each one null when the definition is null. The getters return
 * these fields unchanged to subclasses and to generation code.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcRoutineParamName;

public abstract class RateTableOverrideArgument extends RateTableStepArgument implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public RateTableOverrideArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    this._inscopeParam = argDefinition == null ? null : argDefinition.getInScopeParam();
    this._inscopeParamType = argDefinition == null ? null : argDefinition.getInScopeValueType();
    this._inscopeValue = argDefinition == null ? null : argDefinition.getInScopeValue();
    this._covtermCode = argDefinition == null ? null : argDefinition.getCovTermCode();
  }

  public CalcRoutineParamName getInScopeParam() { return this._inscopeParam; }
  public String getInScopeValueType() { return this._inscopeParamType; }
  public String getInScopeValue() { return this._inscopeValue; }
  public String getCovTermCode() { return this._covtermCode; }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  CalcRoutineParamName _inscopeParam;
  String _inscopeParamType;

  String _inscopeValue;

  String _covtermCode;
}
