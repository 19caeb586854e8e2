/*
 * Describes a schedule column holding KeyableBean references; its allowed choices come from a
 * required IValueRangeGetter that getValueRange asks again on every call.
 */
package gw.api.productmodel;

import entity.KeyableBean;
import entity.ScheduledItem;

import gw.lang.reflect.IType;

import java.util.Arrays;
import java.util.List;

/**
 * Specifies a property that is a foreign key into a related class.
 *
 * @see AbstractSchedulePropertyInfo
 */
public class ScheduleForeignKeyPropertyInfo<T extends KeyableBean> extends AbstractSchedulePropertyInfo<T>
{
  /**
   * Source of the selectable beans; it is assigned only in the constructor, after a null check, so
   * it is not null afterwards.
   */
  private IValueRangeGetter _valueRangeGetter;

  public ScheduleForeignKeyPropertyInfo(String columnName, String colLabel, IValueRangeGetter valueRangeGetter,
                                        boolean isRequired, boolean isIdentityColumn, int priority)
  {
    // Without an explicit item type, this defaults to ScheduledItem.TYPE.get() and delegates to
    // the full constructor, so the null check still runs.
    this(ScheduledItem.TYPE.get(), columnName, colLabel, valueRangeGetter, isRequired, isIdentityColumn, priority);
  }

  public ScheduleForeignKeyPropertyInfo(IType scheduledItemType, String columnName, String colLabel, IValueRangeGetter valueRangeGetter,
                                        boolean isRequired, boolean isIdentityColumn, int priority)
  {
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
    if (valueRangeGetter == null) throw new IllegalArgumentException("Argument valueRangeGetter cannot be null.");
    _valueRangeGetter = valueRangeGetter;
  }

  @Override
  public String getValueType()
  {
    return "ForeignKey";
  }

  @Override
  public List getValueRange()
  {
    KeyableBean[] valueRange = _valueRangeGetter.getValueRange();
    // Arrays.asList wraps the array as a fixed-size list backed by it, without copying it.
    return Arrays.asList(valueRange);
  }
}
