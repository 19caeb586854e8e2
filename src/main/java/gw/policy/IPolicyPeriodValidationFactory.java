/*
 * Declares a factory that builds an IPolicyPeriodValidation for one policy period within a
 * PCValidationContext.
 */
package gw.policy;

import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationContext;

public interface IPolicyPeriodValidationFactory extends IGosuClassObject {
  /**
   * Evaluating begin$() during interface initialization runs GosuClassPathThing.init before Gosu
   * types are used, and it always yields true.
   */
  final public static boolean begin$ = begin$();

  static public boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public IPolicyPeriodValidation newInstance(PCValidationContext context, PolicyPeriod period);
}
