/*
 * Builds localized display names for schedule properties. Each public method narrows its input,
 * from property info to name and from item to parent schedule. getDisplayKey then forms a key and
 * looks it up.
 */
package gw.api.domain;

import gw.api.locale.DisplayKey;
import gw.lang.reflect.IPropertyInfo;

public class ScheduleDisplayKeyResolver {
  public String getScheduledItemPropertyDisplayName(entity.ScheduledItem scheduledItem, IPropertyInfo prop) {
    return getScheduledItemEntityDisplayName(scheduledItem, prop.getName());
  }

  public String getScheduledItemEntityDisplayName(entity.ScheduledItem scheduledItem, String propertyName) {
    return getScheduleEntityDisplayName(scheduledItem.getScheduleParent(), propertyName);
  }

  public String getScheduleEntityDisplayName(Schedule schedule, String propertyName) {
    // The schedule must also be a Clause, or this cast throws ClassCastException.
    return getDisplayKey((Clause) schedule, propertyName);
  }

  private String getDisplayKey(Clause clause, String propertyName) {
    // Example: code identifier Foo and property Limit give schedule.Foo.Limit.
    String displayKey = "schedule." + clause.getPattern().getCodeIdentifier() + "." + propertyName;
    return DisplayKey.get(displayKey);
  }
}
