/*
 * Creates an exporter for one export, given the data to export and a listener that receives row
 * progress.
 */
package gw.exportimport;

import entity.KeyableBean;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IExcelExporterFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public ExcelExporterBase newInstance(ExportData<KeyableBean> export, RowProcessedListener progress);
}
