/*
 * Foreign-key schedule column whose values are PolicyNamedInsured entities; it passes its
 * value-range getter and column metadata straight to the base class.
 */
package gw.api.productmodel;

import entity.PolicyNamedInsured;

public class ScheduleNamedInsuredPropertyInfo extends ScheduleForeignKeyPropertyInfo<PolicyNamedInsured> {

  public ScheduleNamedInsuredPropertyInfo(String columnName, String colLabel, IValueRangeGetter valueRangeGetter, boolean isRequired, boolean isIdentityColumn, int priority) {
    super(columnName, colLabel, valueRangeGetter, isRequired, isIdentityColumn, priority);
  }

}
