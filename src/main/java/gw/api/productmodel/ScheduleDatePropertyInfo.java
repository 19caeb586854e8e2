/*
 * Describes a schedule column holding Date values; both constructors forward to
 * AbstractSchedulePropertyInfo, and getValueType reports the fixed name Date.
 */
package gw.api.productmodel;

import gw.lang.reflect.IType;

import java.util.Date;

/**
 * Specifies a date-valued property.
 *
 * @see AbstractSchedulePropertyInfo
 */
public class ScheduleDatePropertyInfo extends AbstractSchedulePropertyInfo<Date>
{
  /**
   * Leaves out the scheduled item type and uses the parent constructor that takes none.
   */
  public ScheduleDatePropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn,
                                    int priority)
  {
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  /**
   * Passes an explicit scheduled item type through to the parent.
   */
  public ScheduleDatePropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn,
                                    int priority)
  {
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  @Override
  public String getValueType()
  {
    // Fixed value-type name that matches the Date type parameter.
    return "Date";
  }
}
