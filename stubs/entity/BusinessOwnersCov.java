// Stand-in for the host platform's BusinessOwnersCov: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.api.productmodel.ScheduledItemPropertyPattern;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.util.Map;

/** The coverage that carries the clause schedule its pattern declares; its items link back to it as their schedule parent. */
public class BusinessOwnersCov extends com.elnovio.pl.persistence.code.StandInBean implements Coverage, gw.api.domain.Schedule {
  public static final EntityTypeReference<BusinessOwnersCov> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BusinessOwnersCov");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> COSTS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Costs");

  public ClauseSchedulePattern getSchedulePattern() {
    return getPattern().getClauseSchedulePattern();
  }

  public ScheduledItem[] getScheduledItems() {
    return StandInFieldStore.array(this, "ScheduledItems", ScheduledItem.class);
  }

  /** A property info for each property pattern of the schedule, made for this clause. */
  public SchedulePropertyInfo[] getPropertyInfos() {
    return getSchedulePattern().getScheduledItemPropertyPatterns().stream().map(this::propertyInfo).toArray(SchedulePropertyInfo[]::new);
  }

  public SchedulePropertyInfo getMostDescriptivePropertyInfo() {
    ScheduledItemPropertyPattern property = getSchedulePattern().getMostDescriptiveProperty();
    return property == null ? null : propertyInfo(property);
  }

  private SchedulePropertyInfo propertyInfo(ScheduledItemPropertyPattern property) {
    return property.createSchedulePropertyInfo((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause"));
  }

  /** A new item of the schedule's item type, in this coverage's bundle and branch, added to its items. */
  public ScheduledItem createAndAddScheduledItem() {
    ScheduledItem item = getBundle().newBeanInstance(getSchedulePattern().getScheduledItemEntityType());
    item.setFieldValue("ScheduleParent", this);
    item.setFieldValue("Branch", getBranchUntyped());
    StandInFieldStore.addTo(this, "ScheduledItems", item);
    return item;
  }

  public void removeScheduledItem(ScheduledItem item) {
    StandInFieldStore.removeFrom(this, "ScheduledItems", item);
    getBundle().delete(item);
  }

  // Nothing in this code base calls the members below: schedule names, item clauses and auto-numbering are the host's.

  public String getScheduleName() {
    throw new UnsupportedOperationException();
  }

  public Map<String, SchedulePropertyInfo> getPropertyInfosMap() {
    throw new UnsupportedOperationException();
  }

  public ClausePattern[] getScheduledItemMultiPatterns() {
    throw new UnsupportedOperationException();
  }

  public void renumberAutoNumberSequence() {
    throw new UnsupportedOperationException();
  }

  public void renumberNewScheduledItems() {
    throw new UnsupportedOperationException();
  }

  public void cloneAutoNumberSequence() {
    throw new UnsupportedOperationException();
  }

  public void resetAutoNumberSequence() {
    throw new UnsupportedOperationException();
  }

  public void bindAutoNumberSequence() {
    throw new UnsupportedOperationException();
  }

  public void initializeAutoNumberSequence(Bundle bundle) {
    throw new UnsupportedOperationException();
  }

  public void createAutoNumber(KeyableBean scheduledItem) {
    throw new UnsupportedOperationException();
  }

  public String getScheduledItemDescription(ScheduledItem item) {
    throw new UnsupportedOperationException();
  }
}
