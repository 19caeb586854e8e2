/*
 * Contract for a clause schedule. It reports its name, its pattern and the property infos of its
 * items, including a map of them by name and the most descriptive one. It keeps a list of
 * scheduled items that callers create, add and remove, and it describes a single item.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.pl.persistence.core.Bundle;

import java.util.Map;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface Schedule {
  public String getScheduleName();
  public ClauseSchedulePattern getSchedulePattern();
  public entity.ScheduledItem[] getScheduledItems();
  public SchedulePropertyInfo[] getPropertyInfos();
  public Map<String, SchedulePropertyInfo> getPropertyInfosMap();
  public SchedulePropertyInfo getMostDescriptivePropertyInfo();

  public entity.ScheduledItem createAndAddScheduledItem( );

  public void removeScheduledItem(entity.ScheduledItem si);
  public ClausePattern[] getScheduledItemMultiPatterns();

  /**
   * The auto-number methods from here down initialize, bind, clone, reset and renumber a sequence
   * and create an auto number for one item; the interface itself fixes no call order.
   */
  public void renumberAutoNumberSequence();
  public void renumberNewScheduledItems();
  public void cloneAutoNumberSequence();
  public void resetAutoNumberSequence();
  public void bindAutoNumberSequence();
  public void initializeAutoNumberSequence( Bundle bundle );
  public void createAutoNumber(KeyableBean scheduledItem);
  public String getScheduledItemDescription(entity.ScheduledItem si);
}
