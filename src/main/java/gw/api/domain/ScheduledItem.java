package gw.api.domain;

import gw.lang.PublishInGosu;

/**
 * Gosu-published view that exposes its scheduled item entity.
 */
@PublishInGosu
public interface ScheduledItem {
  entity.ScheduledItem getScheduledItemEntity();
}
