/*
 * Builds a UI label for a scheduled item from its display name. When the parent schedule's most
 * descriptive property has a value whose text is not empty, that text is joined with the name
 * through the schedule.EntityDisplay display key.
 */
package com.elnovio.pc.domain.schedule.impl;

import com.elnovio.pc.domain.schedule.ScheduledItemPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.ScheduledItem;

import gw.api.domain.Schedule;
import gw.api.locale.DisplayKey;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.entity.IEntityPropertyInfo;

public class ScheduledItemImpl extends AspectBase implements ScheduledItemPublicMethods {

  public ScheduledItemImpl(ScheduledItem owner) {
    super(owner);
  }

  @Override
  protected ScheduledItem getOwner(){
    return (ScheduledItem) super.getOwner();
  }

  public String getScheduledItemEntityLabel() {

    ScheduledItem item = getOwner();

    String itemDisplayName = item.getDisplayName();
    if(itemDisplayName.isEmpty()) {
      // An empty display name falls back to the based-on item, which then also supplies the
      // schedule parent and the descriptive field value.
      item = (ScheduledItem)item.getBasedOnUntyped();
      itemDisplayName = item.getDisplayName();
    }
    final Schedule scheduleParent = item.getScheduleParent();
    final SchedulePropertyInfo mostDescriptivePropertyInfo = scheduleParent.getMostDescriptivePropertyInfo();
    // With no descriptive property, a null field value or an empty text value, the plain display
    // name is returned.
    if (mostDescriptivePropertyInfo != null) {
      final IEntityPropertyInfo propertyInfo = mostDescriptivePropertyInfo.getPropertyInfo();
      final String descriptiveColumn = propertyInfo.getName();
      final Object fieldValue = item.getFieldValue(descriptiveColumn);
      if (null != fieldValue) {
        final String stringValue = fieldValue.toString();
        if (!stringValue.isEmpty()) {
          return DisplayKey.get("schedule.EntityDisplay", itemDisplayName, stringValue);
        }
      }
    }
    return itemDisplayName;
  }

}
