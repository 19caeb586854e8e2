/*
 * Binds one scheduled item to one entity property and reads or writes that property through the
 * property's accessor. Subclasses use the protected getters to reach the item and the resolved
 * property when they need to convert values.
 */
package gw.api.productmodel;

import entity.ScheduledItem;

import gw.entity.IEntityPropertyInfo;

public class SchedulePropertyValueProvider<T> {

  private ScheduledItem _entity;
  private IEntityPropertyInfo _prop;

  public SchedulePropertyValueProvider(ScheduledItem entity, IEntityPropertyInfo propertyInfo){
    this._entity = entity;
    if(ScheduledItem.TYPE.get().equals(propertyInfo.getOwnersType_Entity())){//property is owned by the base type, look it up on the item's concrete type
      this._prop = (IEntityPropertyInfo)entity.getIntrinsicType().getTypeInfo().getProperty(propertyInfo.getName());
    }else{
      this._prop = propertyInfo;
    }
  }

  protected ScheduledItem getEntity(){
    return this._entity;
  }

  protected IEntityPropertyInfo getPropertyInfo() {
    return this._prop;
  }

  @SuppressWarnings("unchecked")
  public T getValue(){
    // The cast to T is unchecked, so a type mismatch surfaces only where the caller uses the
    // result.
    return (T)this._prop.getAccessor().getValue(this._entity);
  }

  public void setValue(T obj){
    this._prop.getAccessor().setValue(this._entity, obj);
  }
}
