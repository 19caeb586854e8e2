/*
 * Drives an alert about the current user's canceled activities. Dismissing the alert stores the
 * current system time in the user's preferences. The alert check then queries that user's closed
 * activities with canceled status since the stored time, or since the epoch when no time is
 * stored. Going to the canceled activities opens the activity search page for the current user and
 * canceled status, and runs its search straight away.
 */
package gw.api.web.activity;

import com.elnovio.pc.web.navigation.PCConstructors;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.config.find.PCFElementFindUtil;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.search.SearchPanelWidget;

import entity.Activity;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.web.userpreference.UserPreferencesOfCurrentUser;

import java.util.Date;

import typekey.ActivityStatus;

public class CanceledActivitiesAlertUtil {
  /**
   * This epoch fallback means that, before any dismissal, every canceled activity counts toward
   * the alert.
   */
  static final Date MIN_DATE = new Date(0);

  /**
   * Dismisses the alert and marks it dismissed until the next canceled activity
   */
  public static void onDismiss() {
    Date date = PLDependencies.getSystemClock().getDateTime();
    UserPreferencesOfCurrentUser userPreferences = new UserPreferencesOfCurrentUser();
    userPreferences.setCancelAlertDismiss(date);
    userPreferences.commitUserPreferences();
  }

  public static boolean hasCanceledActivitiesSinceLastDismissed() {
    // The count is limited to one row, because only whether any activity exists matters.
    return getCanceledActivitiesSinceLastDismissed().getCountLimitedBy(1) > 0;
  }

  private static IQueryBeanResult<Activity> getCanceledActivitiesSinceLastDismissed() {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    Date lastUpdatedDate = new UserPreferencesOfCurrentUser().getCancelAlertDismiss();
    Date since = lastUpdatedDate == null ? MIN_DATE : lastUpdatedDate;
    return PLDependencies.getActivityFinder().getClosedActivitiesForUserSinceDate(
        user, 
        ActivityStatus.TC_CANCELED, 
        since);
  }

  /**
   * Moves the destination from the current location to the search page, and automatically executes
   * the search.
   */
  public static void goToCanceledActivities() {
    final User user = User.util.getCurrentUser();
    final ActivityStatus status = ActivityStatus.TC_CANCELED;
    final Destination searchPageDestination = PCConstructors.ActivitySearch.getDestination(user, status);
    // Drops any auto-saved state kept for this search destination before navigating to it.
    PLDependencies.getNavigator().getAutoSaveCache().clear(searchPageDestination);
    final Location activitySearchPage = searchPageDestination.go();
    final SearchPanelWidget searchPanel = (SearchPanelWidget) PCFElementFindUtil.findDescendentByClass(
        activitySearchPage, SearchPanelWidget.class);
    searchPanel.search();
  }

}
