/*
 * Gives an import's parsed content as an array of cell data rows together with the metadata
 * describing them.
 */
package gw.exportimport;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface ImportData extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public CellDataRow[] getDataRows();

  public ImportMetaData getMetaData();
}
