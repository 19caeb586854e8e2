package gw.exportimport.resolver;

import entity.KeyableBean;

import gw.exportimport.CellData;
import gw.exportimport.ColumnInfo;
import gw.exportimport.ImportMetaData;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Column data resolver whose values are only exported; imported values are never set on the bean.
 */
public class ExportOnlyColumnDataResolver extends SimpleColumnDataResolver implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public ExportOnlyColumnDataResolver(ColumnInfo aColumnInfo) {
    super(aColumnInfo);
  }

  /**
   * Always returns false and never touches the bean. Final so that no subclass can make this
   * column importable again.
   */
  @Override
  final public boolean setBeanValue(KeyableBean bean, Object value, CellData data, ImportMetaData metaData) {
    return false;
  }

  /* Otherwise, simply inherit the default implementation */

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
