/*
 * Wraps one scheduled-item entity, fixed at construction, so it can be passed as the ScheduledItem
 * interface and retrieved again.
 */
package com.elnovio.pc.domain.coverage.impl;

import gw.api.domain.ScheduledItem;

public class ScheduledItemInternal implements ScheduledItem {

  private final entity.ScheduledItem _scheduledItemEntity;

  public ScheduledItemInternal( entity.ScheduledItem scheduledItem ) {
    _scheduledItemEntity = scheduledItem;
  }

  public entity.ScheduledItem getScheduledItemEntity() {
    return _scheduledItemEntity;
  }

}
