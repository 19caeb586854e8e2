package gw.rating.worksheet;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@SuppressWarnings("all")
public interface IWorksheetConfigExtensions extends IGosuClassObject {
  // Runs the class path initialization when the interface is loaded
  boolean begin$ = begin$();

  /**
   * Returns true only so that initializing the constant above triggers the call.
   */
  static boolean begin$ () {
    GosuClassPathThing.init();
    return true;
  }

  public boolean isIncludeTimestamps ();

  public boolean isIncludePseudoCodeAsComment ();

}
