// Stand-in for the host platform's internal view of an entity property: it answers for the property it wraps.
package com.elnovio.commons.entity.type2;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.IType;

public class EntityPropInfoInternalView implements IEntityPropInfoInternal, IMonetaryAmountPropertyInfo, IArrayPropertyInfo {
  private final IEntityPropertyInfo _property;

  public EntityPropInfoInternalView(IEntityPropertyInfo property) {
    _property = property;
  }

  public IEntityPropertyInfo getProperty() {
    return _property;
  }

  @Override
  public String getName() {
    return _property.getName();
  }

  @Override
  public String getDisplayName() {
    return _property.getName();
  }

  @Override
  public String getColumnName() {
    return _property.getColumnName();
  }

  @Override
  public IType getOwnersType() {
    return _property.getOwnersType();
  }

  @Override
  public IType getFeatureType() {
    return _property.getFeatureType();
  }

  @Override
  public IArrayPropertyInfo asArray() {
    return isArray() ? (IArrayPropertyInfo) _property : null;
  }

  @Override
  public IColumnPropertyInfo asColumn() {
    return isColumn() ? (IColumnPropertyInfo) _property : null;
  }

  @Override
  public ILinkPropertyInfo asLink() {
    return isLink() ? (ILinkPropertyInfo) _property : null;
  }

  @Override
  public ITypekeyPropertyInfo asTypekey() {
    return _property instanceof ITypekeyPropertyInfo ? (ITypekeyPropertyInfo) _property : null;
  }

  @Override
  public boolean isArray() {
    return _property instanceof IArrayPropertyInfo;
  }

  @Override
  public boolean isColumn() {
    return _property instanceof IColumnPropertyInfo;
  }

  @Override
  public boolean isLink() {
    return _property instanceof ILinkPropertyInfo;
  }

  @Override
  public boolean isID() {
    return "ID".equals(getName());
  }

  @Override
  public boolean isNonDenormColumnOrArrayOrLink() {
    return isColumn() || isArray() || isLink();
  }

  @Override
  public IEntityType getComponentEntityType() {
    return isArray() ? ((IArrayPropertyInfo) _property).getComponentEntityType() : null;
  }

  @Override
  public String getAmountPropertyName() {
    return _property instanceof IMonetaryAmountPropertyInfo ? ((IMonetaryAmountPropertyInfo) _property).getAmountPropertyName() : null;
  }

  @Override
  public String getCurrencyPropertyName() {
    return _property instanceof IMonetaryAmountPropertyInfo ? ((IMonetaryAmountPropertyInfo) _property).getCurrencyPropertyName() : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EntityPropInfoInternalView ? _property.equals(((EntityPropInfoInternalView) o)._property) : _property.equals(o);
  }

  @Override
  public int hashCode() {
    return _property.hashCode();
  }

  @Override
  public String toString() {
    return _property.toString();
  }
}
