/*
 * Abstract base for rate function arguments. It builds on Argument from a step definition argument
 * and requires each subclass to render itself as a code string through generate.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public abstract class RateFunctionArgument extends Argument implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public RateFunctionArgument(CalcStepDefinitionArgument argDefinition) {
    super(argDefinition);
  }
  public abstract String generate();

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
