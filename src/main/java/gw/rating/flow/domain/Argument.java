package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcRoutineParamName;

/**
 * Base of the arguments a rate routine step passes to a rate table or a rate function; it keeps
 * the argument's definition and writes the code that reads an in-scope value.
 */
public abstract class Argument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  protected final CalcStepDefinitionArgument _argDefinition;

  protected Argument(CalcStepDefinitionArgument argDefinition) {
    _argDefinition = argDefinition;
  }

  public CalcStepDefinitionArgument getArgDefinition() {
    return _argDefinition;
  }

  /**
   * The code that reads an in-scope value: the path below the routine parameter's variable, or
   * the coverage term's code when the argument names a coverage term and no path. A modifier is
   * read through its rate modifier value. A value type casts the result.
   */
  public String generateCodeForInScope(boolean isModifier, CalcRoutineParamName inScopeParam, String inScopeValue, String covTermCode, String valueType) {
    String code;
    if ((inScopeValue == null || inScopeValue.isEmpty()) && covTermCode != null) {
      code = "\"" + covTermCode + "\"";
    } else {
      code = ParseUtil.getInScopeVariableKey(inScopeParam) + (inScopeValue == null || inScopeValue.isEmpty() ? "" : "." + inScopeValue);
      if (isModifier) {
        code = code + ".RateModifier";
      }
    }
    return valueType == null || valueType.isEmpty() ? code : "(" + code + " as " + valueType + ")";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
