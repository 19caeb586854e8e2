/*
 * Emits a rate-table query parameter from the argument definition's constant value: a coverage
 * parameter when a constant exists, otherwise a null parameter.
 */
package gw.rating.flow.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@SuppressWarnings("all")
public class ConstantCoverageStepArgument extends gw.rating.flow.domain.RateTableStepArgument implements IGosuClassObject {
  final String _constantValue;

  static {
    GosuClassPathThing.init();
  }
  
  public ConstantCoverageStepArgument(entity.CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
    _constantValue = (argDefinition == null ? null : argDefinition.getConstantValue());
  }
  
  @Override
  public String genRateQueryParam(int pos) {
    if (_constantValue != null) {
      // For pos 2 and constant X this gives ".withCoverageParam(2,X)"; the constant is inserted
      // without quoting.
      return ".withCoverageParam(" + String.valueOf(pos) + "," + _constantValue + ")";
    }
    // A missing constant or a null definition gives an explicit null parameter at the same
    // position.
    return ".withParam(" + String.valueOf(pos) + ",null)";
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}
