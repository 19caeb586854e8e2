package gw.api.domain.statistics;

import com.elnovio.pl.system.calendar.BusinessCalendarWorker;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.system.PCConfigParameters;

import java.util.Calendar;
import java.util.Date;

/**
 * Each statistics kind reads its own window size parameter and turns it into a cutoff date, a day
 * count or a display title using the same window rules.
 */
public class StatsWindowUtil {
  /**
   * Obtains an activity statistics cutoff date based on a window config param.
   */
  public static Date getCutoffDateForActivities(Date currentDate) {
    return getCutoffDate(currentDate, (int) PCConfigParameters.ActivityStatisticsWindowSize.getValue());
  }

  /**
   * Gets a window statistics title for activities.
   */
  public static String getActivitiesWindow() {
    return getWindowDisplayValue((int) PCConfigParameters.ActivityStatisticsWindowSize.getValue());
  }

  /**
   * Obtains a submissions statistics cutoff date based on a window config param.
   */
  public static Date getCutoffDateForSubmissions(Date currentDate) {
    // fetch the config param
    return getCutoffDate(currentDate, (int) PCConfigParameters.SubmissionsStatisticsWindowSize.getValue());
  }

  /**
   * Gets a window statistics title for submissions.
   */
  public static String getSubmissionsWindow() {
    // fetch the config param
    return getWindowDisplayValue((int) PCConfigParameters.SubmissionsStatisticsWindowSize.getValue());
  }

  /**
   * Obtains a renewals statistics cutoff date based on a window config param.
   */
  public static Date getCutoffDateForRenewals(Date currentDate) {
    // fetch the window size
    return getCutoffDate(currentDate, (int) PCConfigParameters.RenewalsStatisticsWindowSize.getValue());
  }

  /**
   * Gets a window statistics title for renewals.
   */
  public static String getRenewalsWindow() {
    // fetch the window size
    return getWindowDisplayValue((int) PCConfigParameters.RenewalsStatisticsWindowSize.getValue());
  }

  /**
   * Obtains a policy change statistics cutoff date based on a window config param.
   */
  public static Date getCutoffDateForOtherWorkOrders(Date currentDate) {
    return getCutoffDate(currentDate, (int) PCConfigParameters.OtherWorkOrdersStatisticsWindowSize.getValue());
  }

  /**
   * Gets a window statistics title for policy changes.
   */
  public static String getOtherWorkOrdersWindow() {
    return getWindowDisplayValue((int) PCConfigParameters.OtherWorkOrdersStatisticsWindowSize.getValue());
  }

  /**
   * For 0 and -1 the count varies with today's place in the week or month; for n above 0 it
   * follows the configured n days.
   */
  public static int getActivitiesWindowSize() {
    Date now = DateTimeUtil.getNow();
    Date cutoff = StatsWindowUtil.getCutoffDateForActivities(now);
    return DateTimeUtil.getDifferenceInDays(cutoff, now);
  }

  public static int getSubmissionsWindowSize() {
    Date now = DateTimeUtil.getNow();
    Date cutoff = StatsWindowUtil.getCutoffDateForSubmissions(now);
    return DateTimeUtil.getDifferenceInDays(cutoff, now);
  }

  public static int getRenewalsWindowSize() {
    Date now = DateTimeUtil.getNow();
    Date cutoff = StatsWindowUtil.getCutoffDateForRenewals(now);
    return DateTimeUtil.getDifferenceInDays(cutoff, now);
  }

  public static int getPolicyChangesWindowSize() {
    Date now = DateTimeUtil.getNow();
    Date cutoff = StatsWindowUtil.getCutoffDateForOtherWorkOrders(now);
    return DateTimeUtil.getDifferenceInDays(cutoff, now);
  }

  /**
   * Window size 0 means this week, -1 means this month, otherwise the number of days back.
   */
  public static Date getCutoffDate(Date currentDate, int windowSizeParam) {
    Date cutoffDate = null;

    BusinessCalendarWorker businessCalendar = PLDependencies.getBusinessCalendar().getWorker();
    switch (windowSizeParam) {
      case 0:
        cutoffDate = businessCalendar.getStartBusinessWeek(currentDate);
        break;
      case -1: {
        // Create a calendar for the current date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // change the time to the start of the first day (12 AM) in the month
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getMinimum(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // and set the cutoff date
        cutoffDate = calendar.getTime();
        break;
      }
      default:
        if (windowSizeParam < 0) {
          throw new NumberFormatException("Cannot have negative window size parameter for statistics collection!");
        }
        cutoffDate = DateTimeUtil.addDays(currentDate, (-1 * windowSizeParam), false);
        break;
    }
    return cutoffDate;
  }

  public static String getWindowDisplayValue(int windowSizeParam) {
    String windowDisplayValue;
    switch (windowSizeParam) {
      case 0:
        windowDisplayValue = "(" + new DisplayKey("Web.Team.Summary.Window.ThisWeek").localize() + ")";
        break;
      case -1:
        windowDisplayValue = "(" + new DisplayKey("Web.Team.Summary.Window.ThisMonth").localize() + ")";
        break;
      default:
        // 0 and -1 are handled above, so only values below -1 land here and give an empty title,
        // while getCutoffDate throws for them.
        if (windowSizeParam < -1) {
          windowDisplayValue = "";
        } else if (windowSizeParam == 1) {
          windowDisplayValue = "(" + new DisplayKey("Web.Team.Summary.Window.LastDay").localize() + ")";
        } else {
          windowDisplayValue = "(" + new DisplayKey("Web.Team.Summary.Window.LastNDays").localize(new Object[]{Integer.valueOf(windowSizeParam)}) + ")";
        }
    }
    return windowDisplayValue;
  }
}
