package gw.api.web.assignment;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Activity;
import entity.AssignableQueue;
import entity.Group;

import gw.api.util.CoreFilters;
import gw.api.web.filter.NamedFilter;

public class AssignableQueueFilterSet {
  private final BeanBasedQueryFilter[] _filters;

  /**
   * Creates a new set of filters based on the argument of queues. This class should
   * provide filters for all activities, one per queue.
   *
   * @param queues A list of db queues. Queue name and group are used to derive the filter names.
   */
  public AssignableQueueFilterSet(AssignableQueue[] queues) {
    // no queues: empty filter set
    if (queues == null) {
      _filters = new BeanBasedQueryFilter[0];
      return;
    }

    // There is one filter per queue, in the same order as the queues.
    _filters = new BeanBasedQueryFilter[queues.length];
    for (int curQueue = 0; curQueue < queues.length; curQueue++) {
      _filters[curQueue] = getFilterForQueue(queues[curQueue]);
    }
  }

  /**
   * Return an array of BeanBasedQueryFilter for each AssignableQueue.
   *
   * @return Array of BeanBasedQueryFilter for each AssignableQueue.
   */
  public BeanBasedQueryFilter[] getFilterOptions() {
    // This returns the internal array itself, so a caller that changes it changes this set.
    return _filters;
  }

  /**
   * The filter is named after the queue, with " - " and the group name added when there is a
   * group, e.g. "Review - Claims". It matches activities whose assigned queue has this queue's ID.
   */
  QueryBasedQueryFilter getFilterForQueue(AssignableQueue queue) {
    StringBuffer queueName = new StringBuffer(128);
    queueName.append(queue.getName());
    Group group = queue.getGroup();
    if (null != group) {
      queueName.append(" - ").append(group.getName());
    }
    CoreFilters.Equals equals = new CoreFilters.Equals(Activity.ASSIGNEDQUEUE_PROP.get(), queue.getID());
    return new NamedFilter(new DisplayKey("Java.AssignableQueue.QueueName"), equals, new Object[]{queueName.toString()});
  }
}
