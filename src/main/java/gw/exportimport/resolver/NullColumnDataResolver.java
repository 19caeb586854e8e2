package gw.exportimport.resolver;

import entity.KeyableBean;

import gw.exportimport.CellData;
import gw.exportimport.ImportMetaData;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Map;

/**
 * This is intended to be used with ColumnInfo/ConfiguredColumn objects instead of as an import column mapper.
 *
 * Note that one can create a column with this resolver to simply add a blank column at export time.
 */
public class NullColumnDataResolver implements ColumnDataResolver<Object>, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Override
  public Object resolveCellValue(KeyableBean bean) {
    // Null gives an empty cell, so the column acts as a blank spacer at export.
    return null;  // No op
  }

  /**
   * Import ignores the cell, so nothing reaches the bean or the dependent data.
   */
  @Override
  public void importBeanValue(KeyableBean bean, CellData data, ImportMetaData metaData, Map<String, Object> dependentData) {
    // No op
  }

  @Override
  public Object calculateCellValue(KeyableBean bean, CellData data, ImportMetaData metaData, Map<String, Object> dependentData) {
    // Returns null even for non-blank cells and never raises an issue.
    return null;  // No op
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
