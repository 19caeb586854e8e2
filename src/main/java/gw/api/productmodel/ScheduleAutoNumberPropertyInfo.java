/*
 * Integer schedule property that differs from its parent only by reporting the value type
 * AutoNumber.
 */
package gw.api.productmodel;

/**
 * Specifies an auto-generated number property.
 *
 * @see gw.api.productmodel.ScheduleIntegerPropertyInfo
 */
public class ScheduleAutoNumberPropertyInfo extends ScheduleIntegerPropertyInfo
{
  public ScheduleAutoNumberPropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn,
                                    int priority)
  {
    // All five arguments go unchanged to the integer parent, which applies the column, label,
    // required, identity and priority settings.
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  /**
   * @return "AutoNumber"
   */
  @Override
  public String getValueType()
  {
    return "AutoNumber";
  }
}
