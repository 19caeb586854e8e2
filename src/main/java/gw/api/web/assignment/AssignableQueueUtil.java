/*
 * Lets the current user take activities out of assignable queues from a page. The page-level
 * methods find the activity iterator under the location's widget and act on its first entry. They
 * either pull the next item from that activity's queue or assign that exact activity. Batch
 * assignment groups activities by queue, assigns each group in one call, and raises a user-facing
 * message when any item stays unassigned.
 */
package gw.api.web.assignment;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.KeyList;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.config.find.PCFElementFindUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;
import com.elnovio.pl.web.iterator.IteratorEntryWidget;
import com.elnovio.pl.web.iterator.IteratorOfTypeFindCriteria;
import com.elnovio.pl.web.iterator.IteratorWidget;

import entity.Activity;
import entity.AssignableQueue;
import entity.User;

import gw.pl.util.ExceptionUtil;
import gw.pl.util.StaticInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pcf.api.Location;

public class AssignableQueueUtil {
  public static void assignNextActivity(Location location) {
    IteratorWidget iteratorOfActivities = (IteratorWidget) PCFElementFindUtil.findDescendantByCriteria(PCFTypeUtil.getLocationWidget(location), new IteratorOfTypeFindCriteria(Activity.TYPE.get()));
    IteratorEntryWidget[] entries = iteratorOfActivities.getEntries();
    // No entries is a quiet no-op here, unlike assignFirstActivity, which reports an error for the
    // same case.
    if (entries == null || entries.length == 0) {
      return;
    }

    // The first entry only identifies the queue. The queue then hands out its next item, which
    // need not be this activity.
    Activity activity = (Activity) entries[0].getValue();
    assignActivityToCurrentUser(activity);

  }

  public static void assignFirstActivity(Location location) {
    IteratorWidget iteratorOfActivities = (IteratorWidget) PCFElementFindUtil.findDescendantByCriteria(PCFTypeUtil.getLocationWidget(location), new IteratorOfTypeFindCriteria(Activity.TYPE.get()));
    IteratorEntryWidget[] entries = iteratorOfActivities.getEntries();
    if (entries == null || entries.length == 0) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.AssignableQueue.AssignFirstFailed"));
    }
    // Wrapping the single activity in an array reuses the batch path, so this exact activity is
    // assigned and a failure surfaces as the pick-failed message.
    Activity[] targetedActivities = new Activity[1];
    targetedActivities[0] = (Activity) entries[0].getValue();
    assignActivitiesFromQueue(targetedActivities);
  }

  static void assignActivityToCurrentUser(Activity activity) {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    try {
      InternalMethods.asAssignableQueueInternal(activity.getAssignedQueue()).assignNextInQueueToUser(user);
    } catch (Exception exception) {

      // show the message of the root cause rather than of any wrapping exception
      throw new UserDisplayableException(ExceptionUtil.findExceptionCause(exception).getMessage());
    }
  }

  public static boolean isSelectedQueueEmpty(Location location) {
    boolean isEmpty = true;
    IteratorWidget activityIterator = (IteratorWidget) PCFElementFindUtil.findDescendantByCriteria(PCFTypeUtil.getLocationWidget(location), new IteratorOfTypeFindCriteria(Activity.TYPE.get()));
    // A missing iterator counts as empty, just like one with no entries.
    if (activityIterator != null) {
      IteratorEntryWidget[] entryWidgets = activityIterator.getEntries();
      isEmpty = (entryWidgets == null || entryWidgets.length == 0);
    }
    return isEmpty;
  }

  public static void assignActivitiesFromQueue(Activity[] activities) {

    // Null or empty input returns before the current user is even looked up.
    if (activities == null || activities.length == 0) {
      return;
    }

    User user = PLDependencies.getCommonDependencies().getCurrentUser();

    // The given activities may belong to different queues, so group them by their queue and
    // assign each group as a batch. Any activity that could not be assigned is reported.
    Map<AssignableQueue, List<Activity>> activitiesByQueue = new HashMap<AssignableQueue, List<Activity>>();
    for (Activity activity : activities) {
      List<Activity> tmpActList = activitiesByQueue.get(activity.getAssignedQueue());
      if (tmpActList == null) {
        tmpActList = new ArrayList<Activity>();
        activitiesByQueue.put(activity.getAssignedQueue(), tmpActList);
      }
      tmpActList.add(activity);
    }

    // HashMap iteration order is unspecified, so the queues are processed in no fixed order.
    for (AssignableQueue queue : activitiesByQueue.keySet()) {
      List<Activity> activityList = activitiesByQueue.get(queue);
      Activity[] queueActivities = activityList.toArray(new Activity[activityList.size()]);
      KeyList list = KeyList.fromBeanArray(queueActivities, Activity.TYPE.get());
      List assigned = InternalMethods.asAssignableQueueInternal(queue).assignListItemsInQueueToUser(list, user);
      // For example, five activities in a queue with three returned as assigned gives notAssigned
      // 2, which fills the message. Throwing also stops the loop, so queues not yet reached are
      // not attempted.
      int notAssigned = queueActivities.length - assigned.size();
      if (notAssigned > 0) {
        throw new UserDisplayableException(new DisplayKey("Java.Error.AssignableQueue.PickFailed"), new Object[]{StaticInt.get(notAssigned)});
      }
    }
  }

  public static void assignNextActivityFromQueues(AssignableQueue[] queues) {
    for (AssignableQueue queue : queues) {
      // Each queue hands its next item to the current user, and an exception from one queue stops
      // the remaining ones. An empty array does nothing.
      InternalMethods.asAssignableQueueInternal(queue).assignNextInQueueToUser(PLDependencies.getCommonDependencies().getCurrentUser());
    }
  }
}
