package gw.rating.flow;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface CoverageWrapper extends IGosuClassObject {
  // forces class path initialization when the interface is loaded
  boolean begin$ = begin$();

  /**
   * Interfaces cannot hold static blocks, so a constant field initializer calls this to run the
   * init.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  String getPatternCode();
}
