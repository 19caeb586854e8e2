/*
 * Supplies the exporter. Each call to newInstance builds a new ExcelExporterBase over the given
 * export data and progress listener, so two exports never share an exporter or its listener.
 */
package gw.exportimport;

import entity.KeyableBean;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * The default exporter factory: every export is written by {@link ExcelExporterBase}.
 */
public class ExcelExporterFactory implements IExcelExporterFactory, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Override
  public ExcelExporterBase newInstance(ExportData<KeyableBean> export, RowProcessedListener progress) {
    return new ExcelExporterBase(export, progress);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
