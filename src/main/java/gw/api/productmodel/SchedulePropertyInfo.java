package gw.api.productmodel;

import entity.ScheduledItem;

import gw.entity.IEntityPropertyInfo;

import java.util.List;

/**
 * Describes one column of a clause schedule: its entity property, label, value type, allowed
 * values, display priority and rules.
 */
public interface SchedulePropertyInfo<T> {

  /**
   * Returns the IEntityPropertyInfo for this property
   * @return IEntityPropertyInfo representing this property
   */
  public IEntityPropertyInfo getPropertyInfo();

  /**
   * Returns the label for this property
   * @return String label for this property
   */
  public String getLabel();

  /**
   * Returns the datatype of this property
   * @return String datatype of the property
   */
  public String getValueType();

  /**
   * Returns the list of possible values for this property
   * @return List<T> The valid range of data for this property
   */
  public List<T> getValueRange();

  /**
   * Returns the display priority for this property
   * @return integer Display priority
   */
  public int getPriority();
  /**
   * Creates an object that makes it easier to get and set the value of this property to/from a given ScheduledItem
   * @param scheduledItem
   * @return SchedulePropertyValueProvider
   */
  public SchedulePropertyValueProvider createValueProvider(ScheduledItem scheduledItem);

  public boolean isRequired();

  public boolean isIdentityColumn();

  /**
   * Returns null when obj is acceptable and a message otherwise, as the implementations here do.
   */
  String validate(T obj);
}
