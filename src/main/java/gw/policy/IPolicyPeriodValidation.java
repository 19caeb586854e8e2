/*
 * Declares a validation that adds a reinsurance check to PCValidation. Initializing begin$ runs
 * GosuClassPathThing.init when the interface's static fields are set up.
 */
package gw.policy;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.validation.PCValidation;

public interface IPolicyPeriodValidation extends PCValidation {
  final public static boolean begin$ = begin$();

  static public boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void checkReinsurance();
}
