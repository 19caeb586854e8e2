/*
 * Holds column metadata for one property of a scheduled-item type. The constructor looks the
 * property up by name on the type and keeps the label, the required and identity-column flags and
 * the priority, which the getters return. Subclasses must supply getValueType. getValueRange and
 * validate return null unless overridden, and createValueProvider pairs an item with the resolved
 * property.
 */
package gw.api.productmodel;

import entity.ScheduledItem;

import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IType;

import java.util.List;

public abstract class AbstractSchedulePropertyInfo<T> implements SchedulePropertyInfo<T> {

  IEntityPropertyInfo _propInfo;
  String _label;
  boolean _required;
  boolean _identityColumn;
  int _priority;

  /**
   * Initializes the column metadata for a property of the ScheduledItem type.
   */
  protected AbstractSchedulePropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority) {
    // Delegates to the full constructor with ScheduledItem as the type, so the column name must be
    // a property of ScheduledItem itself.
    this(ScheduledItem.TYPE.get(), columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  /**
   * Rejects a null name, label or type, and throws IllegalArgumentException when the type has no
   * property of that name. A wrong column name therefore fails when the column is built, not when
   * it is first read.
   */
  protected AbstractSchedulePropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority) {
    throwIfNull(columnName, "columnName");
    throwIfNull(colLabel, "colLabel");
    throwIfNull(scheduledItemType, "scheduledItemType");

    _propInfo = (IEntityPropertyInfo) scheduledItemType.getTypeInfo().getProperty(columnName);
    if (_propInfo == null) {
      throw new IllegalArgumentException("Could not find property " + columnName + " on " + scheduledItemType);
    }

    _label = colLabel;
    _required = isRequired;
    _identityColumn = isIdentityColumn;
    _priority = priority;
  }

  @Override
  public IEntityPropertyInfo getPropertyInfo() {
    return _propInfo;
  }

  @Override
  public String getLabel() {
    return _label;
  }

  @Override
  public boolean isRequired() {
    return _required;
  }

  @Override
  public boolean isIdentityColumn() {
    return _identityColumn;
  }


  @Override
  public abstract String getValueType();

  @Override
  public List<T> getValueRange() {
    return null;
  }

  @Override
  public int getPriority() {
    return _priority;
  }

  @Override
  public SchedulePropertyValueProvider createValueProvider(ScheduledItem item) {
    // Each call builds a new provider around the property resolved in the constructor, so no name
    // lookup happens per item.
    return new SchedulePropertyValueProvider<>(item, getPropertyInfo());
  }

  @Override
  public String validate(T value) {
    return null;
  }

  private void throwIfNull(Object arg, String argName) {
    if (arg == null) {
      throw new IllegalArgumentException("Argument " + argName + " cannot be null.");
    }
  }
}
