/*
 * Adapts a property that stores a typekey code as a String so callers read and write TypeKey
 * objects. getValue looks up the stored code in the typelist, and setValue stores the key's code.
 */
package gw.api.productmodel;

import entity.ScheduledItem;

import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypeList;
import gw.entity.TypeKey;

public class ScheduleTypekeyPropertyValueProvider extends SchedulePropertyValueProvider<TypeKey> {

  private ITypeList _typeList;

  public ScheduleTypekeyPropertyValueProvider(ScheduledItem entity, IEntityPropertyInfo propertyInfo, ITypeList typeList){
    super(entity, propertyInfo);
    this._typeList = typeList;
  }

  @SuppressWarnings("unchecked")
  @Override
  public TypeKey getValue(){
    return this._typeList.getTypeKey((String)this.getPropertyInfo().getAccessor().getValue(this.getEntity()));
  }

  @Override
  public void setValue(TypeKey typeKey){
    // A null typekey clears the property by storing a null code.
    String code = typeKey==null?null:typeKey.getCode();
    this.getPropertyInfo().getAccessor().setValue(this.getEntity(), code);
  }
}
