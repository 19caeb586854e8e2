/*
 * Declares how a property is handled: getValue returns a value whose type the caller chooses, and
 * setValue receives the field name.
 */
package gw.globalization;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface InvariantPropertyBehavior extends IGosuClassObject {
  boolean begin$ = gw.globalization.InvariantPropertyBehavior.begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public <T> T getValue();

  void setValue(String fieldName);
}
