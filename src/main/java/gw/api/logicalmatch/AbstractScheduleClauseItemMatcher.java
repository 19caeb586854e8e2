package gw.api.logicalmatch;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.ScheduledItem;

import gw.api.domain.Schedule;
import gw.api.productmodel.SchedulePropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Convenience class that provides a base implementation of {@link EffDatedLogicalMatcher} for {@link ScheduledItem}.
 * The identity columns are the schedule columns for which {@link SchedulePropertyInfo#isIdentityColumn()}
 * returns true; if there are none, the ID property is used.
 *
 * @param <T> - ScheduledItem subtype class
 */
public abstract class AbstractScheduleClauseItemMatcher<T extends ScheduledItem> extends AbstractEffDatedPropertiesMatcher<T> {

  protected AbstractScheduleClauseItemMatcher(T bean) {
    super(bean);
  }

  /**
   * Uses the schedule link as the parent column so that matches are limited within a schedule.
   *
   * @return an iterable of columns to use in parent identification
   */
  @Override
  protected final Iterable<ILinkPropertyInfo> getParentColumns() {
    // Items under different schedules match only if the schedules themselves pass the parent
    // check.
    return Arrays.asList(getSchedulePropertyInfo());
  }

  @Override
  protected final Iterable<? extends IEntityPropertyInfo> getIdentityColumns() {
    Schedule schedule = _entity.getScheduleParent();
    // When the schedule parent is null, the schedule is loaded from the raw link key.
    schedule = schedule != null ? schedule : loadSchedule();
    List<IEntityPropertyInfo> identityColumns = Arrays.stream(schedule.getPropertyInfos())
        .filter(SchedulePropertyInfo::isIdentityColumn)
        .map(SchedulePropertyInfo::getPropertyInfo)
        .collect(Collectors.toList());
    // With no identity columns the ID property is used, so only beans with the same ID match.
    if (identityColumns.size() == 0) {
      identityColumns = Arrays.asList(InternalMethods.asIEntityTypeInternal(_entity.getIntrinsicType()).getIDProperty());
    }
    return identityColumns;
  }

  private Schedule loadSchedule() {
    Key key = (Key) InternalMethods.asKeyableBeanInternal(_entity).getRawFieldValue(getSchedulePropertyInfo());
    // The loaded schedule joins the entity's bundle.
    return (Schedule) _entity.getBundle().loadBean(key);
  }

  /**
   * @return The property info for the {@link Schedule} of the Schedule Clause of the entity
   */
  protected abstract ILinkPropertyInfo getSchedulePropertyInfo();
}
