/*
 * Creates validation results: each call gives a new PCValidationResult, so no result is shared
 * between callers.
 */
package gw.validation;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;

/**
 * Gives each validation context a new, empty result.
 */
public class PCValidationResultFactory implements IPCValidationResultFactory {
  static {
    GosuClassPathThing.init();
  }

  @Override
  public PCValidationResult createValidationResult() {
    return new PCValidationResult();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
