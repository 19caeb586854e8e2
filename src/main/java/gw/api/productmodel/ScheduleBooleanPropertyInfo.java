/*
 * Describes a schedule column holding Boolean values; both constructors forward to
 * AbstractSchedulePropertyInfo, and getValueType reports the fixed name Boolean.
 */
package gw.api.productmodel;

import gw.lang.reflect.IType;

/**
 * Specifies a Boolean-valued property.
 *
 * @see AbstractSchedulePropertyInfo
 */
public class ScheduleBooleanPropertyInfo extends AbstractSchedulePropertyInfo<Boolean>
{
  /**
   * Leaves out the scheduled item type and uses the parent constructor that takes none.
   */
  public ScheduleBooleanPropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn,
                                    int priority)
  {
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  /**
   * Passes an explicit scheduled item type through to the parent.
   */
  public ScheduleBooleanPropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn,
                                    int priority)
  {
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  @Override
  public String getValueType()
  {
    // Fixed value-type name that matches the Boolean type parameter.
    return "Boolean";
  }
}
