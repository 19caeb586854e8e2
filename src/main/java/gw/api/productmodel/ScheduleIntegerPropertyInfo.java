/*
 * Describes an Integer-valued schedule column whose optional minimum and maximum bound what
 * validate accepts. Both bounds stay null unless one of the two constructors that take them is
 * used or the setters are called. The other two constructors pass only the column metadata to the
 * base class. validate returns a localized error string, or null when the value passes.
 */
package gw.api.productmodel;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.lang.reflect.IType;

public class ScheduleIntegerPropertyInfo extends AbstractSchedulePropertyInfo<Integer> {

  private Integer _minimum;
  private Integer _maximum;

  public Integer getMinimum() {
    return _minimum;
  }

  public void setMinimum(Integer minimum) {
    _minimum = minimum;
  }

  public Integer getMaximum() {
    return _maximum;
  }

  public void setMaximum(Integer maximum) {
    _maximum = maximum;
  }

  public ScheduleIntegerPropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority){
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  public ScheduleIntegerPropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, Integer minimum, Integer maximum, int priority){
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
    this.setMinimum(minimum);
    this.setMaximum(maximum);
  }

  public ScheduleIntegerPropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority){
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  public ScheduleIntegerPropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, Integer minimum, Integer maximum, int priority){
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
    this.setMinimum(minimum);
    this.setMaximum(maximum);
  }

  @Override
  public String getValueType(){
    return "Integer";
  }

  @Override
  public String validate(Integer value){
    // A null value or a null bound skips that check, and both bounds are inclusive. The minimum is
    // tested first, so with minimum 5 and maximum 3 a value of 4 gets the minimum error. With
    // minimum 1, a value of 1 passes.
    if (value != null && this.getMinimum() != null && value < this.getMinimum()){
      return new DisplayKey("Web.Policy.ScheduledItem.Validation.IntegerPropertyLessThanMinimum").localize(new Object[]{value, this.getMinimum()});
    }else if (value != null && this.getMaximum() != null && value > this.getMaximum()){
      return new DisplayKey("Web.Policy.ScheduledItem.Validation.IntegerPropertyGreaterThanMaximum").localize(new Object[]{value, this.getMaximum()});
    }
    // Null means the value is accepted, which includes the case where no bounds are set.
    return null;
  }
}
