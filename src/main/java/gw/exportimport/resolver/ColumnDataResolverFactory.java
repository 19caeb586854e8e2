package gw.exportimport.resolver;

import gw.entity.ITypeList;
import gw.exportimport.ColumnInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * The default resolver factory, chosen by the column: an action column, or one without a path,
 * has no field; a column of a typelist type resolves type keys; a tax location column resolves
 * tax locations; any other column holds a plain value.
 */
public class ColumnDataResolverFactory implements IColumnDataResolverFactoryExtensions, IColumnDataResolverFactory, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  @Override
  public IColumnDataResolverFactory getInstance() {
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ColumnDataResolver<Object> createResolver(ColumnInfo aColumnInfo) {
    IType columnType = aColumnInfo.getColumnType();
    if (aColumnInfo.isFlagsAction() || aColumnInfo.getPath() == null) {
      return new NullColumnDataResolver();
    }
    if (columnType instanceof ITypeList) {
      return (ColumnDataResolver) new TypeKeyColumnDataResolver(aColumnInfo);
    }
    if (columnType != null && "entity.TaxLocation".equals(columnType.getName())) {
      return (ColumnDataResolver) new TaxLocationColumnDataResolver(aColumnInfo);
    }
    return new SimpleColumnDataResolver(aColumnInfo);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
