package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcRoutineParamName;

/**
 * Argument whose value comes from a path on a parameter in scope, optionally for a coverage term.
 */
public class RateFunctionProductModelPathArgument extends RateFunctionArgument implements IGosuClassObject {

  // Whether the value this argument refers to is a modifier.
  Boolean _isModifier;

  // The parameter brought into scope.
  CalcRoutineParamName _inscopeParam;

  // The type of the in scope field.
  String _inscopeParamType;

  // The last level of the path identifying the value or variable in scope.
  String _inscopeValue;

  String _covtermCode;

  static {
    GosuClassPathThing.init();
  }

  public RateFunctionProductModelPathArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);

    // With a null definition, every field stays null.
    _isModifier = argDefinition == null ? null : argDefinition.isInScopeValueIsModifier();
    _inscopeParam = argDefinition == null ? null : argDefinition.getInScopeParam();
    _inscopeParamType = argDefinition == null ? null : argDefinition.getInScopeValueType();
    _inscopeValue = argDefinition == null ? null : argDefinition.getInScopeValue();
    _covtermCode = argDefinition == null ? null : argDefinition.getCovTermCode();
  }

  // Is the value referenced by the scope path a modifier?
  public Boolean isIsModifier() {
    return _isModifier;
  }

  // The parameter name for the scope path.
  public CalcRoutineParamName getInScopeParam() {
    return _inscopeParam;
  }

  // The type of the parameter scope path.
  public String getInScopeValueType() {
    return _inscopeParamType;
  }

  public String getInScopeValue() {
    return _inscopeValue;
  }

  public String getCovTermCode() {
    return _covtermCode;
  }

  @Override
  public String generate() {
    Boolean isModifier = isIsModifier();
    // A null modifier flag is treated as not a modifier.
    return generateCodeForInScope(isModifier == null ? false : isModifier.booleanValue(), getInScopeParam(), getInScopeValue(), getCovTermCode(), getInScopeValueType());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
