/*
 * Foreign-key schedule column holding PolicyLocation entities for a given scheduled item type; the
 * constructor forwards every argument, including the value-range getter, unchanged.
 */
package gw.api.productmodel;

import entity.PolicyLocation;

import gw.lang.reflect.IType;

public class SchedulePolicyLocationPropertyInfo extends ScheduleForeignKeyPropertyInfo<PolicyLocation> {

  public SchedulePolicyLocationPropertyInfo(IType scheduledItemType, String columnName, String colLabel, IValueRangeGetter valueRangeGetter, boolean isRequired, boolean isIdentityColumn, int priority){
    super(scheduledItemType, columnName, colLabel, valueRangeGetter, isRequired, isIdentityColumn, priority);
  }
}
