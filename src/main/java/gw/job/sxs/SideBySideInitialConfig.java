/*
 * Declares a hook that receives an array of policy periods to set up, and runs the class-path
 * initialisation once when the interface is initialised.
 */
package gw.job.sxs;

import entity.PolicyPeriod;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface SideBySideInitialConfig extends IGosuClassObject {
  public static final boolean begin$ = begin$();

  public static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void configureInitialPolicies(PolicyPeriod[] periodsArg);
}
