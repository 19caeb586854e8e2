/*
 * Plain String-typed schedule column. Its two constructors differ only in whether a scheduled item
 * type is passed to the base class, and getValueType reports "String".
 */
package gw.api.productmodel;

import gw.lang.reflect.IType;

public class ScheduleStringPropertyInfo extends AbstractSchedulePropertyInfo<java.lang.String> {

  public ScheduleStringPropertyInfo(String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority){
    super(columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  public ScheduleStringPropertyInfo(IType scheduledItemType, String columnName, String colLabel, boolean isRequired, boolean isIdentityColumn, int priority){
    super(scheduledItemType, columnName, colLabel, isRequired, isIdentityColumn, priority);
  }

  @Override
  public String getValueType(){
    return "String";
  }

}
