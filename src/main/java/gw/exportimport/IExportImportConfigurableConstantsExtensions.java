/*
 * Exposes two configurable integer settings, read through getters named for a validated-row
 * maximum and an additional unlocked-column count.
 */
package gw.exportimport;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IExportImportConfigurableConstantsExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public int getMAX_VALIDATED_ROWS();

  public int getADDITIONAL_UNLOCKED_COLUMNS();
}
