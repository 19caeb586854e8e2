/*
 * Declares one method that produces a PCValidationResult, and initializing the interface's
 * constant runs GosuClassPathThing.init().
 */
package gw.validation;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IPCValidationResultFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  PCValidationResult createValidationResult();
}
