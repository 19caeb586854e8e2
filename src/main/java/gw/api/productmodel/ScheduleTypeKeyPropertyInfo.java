/*
 * Describes a schedule column whose values are typekeys from a given typelist, optionally narrowed
 * by a type filter. getValueRange supplies the choices. createValueProvider returns a provider
 * that converts between the typekey and the code string stored on the item.
 */
package gw.api.productmodel;

import entity.ScheduledItem;

import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.reflect.IType;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTypeKeyPropertyInfo<T extends TypeKey> extends AbstractSchedulePropertyInfo<TypeKey> {

  ITypeFilter _filter = null;
  ITypeList<T> _typeList;

  public ScheduleTypeKeyPropertyInfo(String columnName, String colLabel, ITypeList<T> typeList, ITypeFilter typeFilter, boolean isRequired, boolean isIdentityColumn, int priority){
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
    // A null typelist is rejected here, so getValueRange and the value provider can rely on it
    // being set; the filter may stay null.
    if (typeList != null){
      this._filter = typeFilter;
      this._typeList = typeList;
    }else{
      throw new IllegalArgumentException("Cannot create a ScheduledTypeKeyPropertyInfo without parameter typekey. (e.g. BlanketType)");
    }
  }

  public ScheduleTypeKeyPropertyInfo(IType scheduledItemType, String columnName, String colLabel, ITypeList<T> typeList, ITypeFilter typeFilter, boolean isRequired, boolean isIdentityColumn, int priority){
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
    if (typeList != null){
      this._filter = typeFilter;
      this._typeList = typeList;
    }else{
      throw new IllegalArgumentException("Cannot create a ScheduledTypeKeyPropertyInfo without parameter typekey. (e.g. BlanketType)");
    }
  }

  @Override
  public SchedulePropertyValueProvider createValueProvider(ScheduledItem item) {
    return new ScheduleTypekeyPropertyValueProvider(item, this.getPropertyInfo(), _typeList);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public List getValueRange() {
    ArrayList<T> result = new ArrayList<T>();
    // When a filter is present, it alone decides the range and the typelist is not consulted.
    // Otherwise the typelist's keys are taken with getTypeKeys(false). In both cases a new list is
    // returned, so callers can change it.
    if (this._filter != null){
      result.addAll(_filter.getTypeKeys());
    }else{
      result.addAll(this._typeList.getTypeKeys(false));
    }
    return result;
  }

  @Override
  public String getValueType() {
    return "TypeKey";
  }
}
