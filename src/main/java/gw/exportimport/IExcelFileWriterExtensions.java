/*
 * Extension point that stores a finished spreadsheet's bytes for an export, with a flag allowing
 * an existing file to be replaced.
 */
package gw.exportimport;

import entity.KeyableBean;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IExcelFileWriterExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void saveExcelFile(byte[] file, ExportData<KeyableBean> export, boolean overwrite);
}
