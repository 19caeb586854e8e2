/*
 * Each method forwards its message, and any throwable, unchanged to the FORMS logger category.
 * Whether a message is written, and in what format, therefore depends on that category's
 * configuration. Enabled checks exist only for the info, trace and debug levels. Callers can use
 * them to skip building costly messages at those levels.
 */
package gw.api.forms;

import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;

/**
 * Class for logging to the Forms category.
 */
@PublishInGosu
public class FormsLogger {

  public static void logInfo(String strMessage) {
    PCLoggerCategory.FORMS.info(strMessage);
  }

  public static void logInfo(String strMessage, Throwable throwable) {
    PCLoggerCategory.FORMS.info(strMessage, throwable);
  }

  public static boolean isInfoEnabled() {
    return PCLoggerCategory.FORMS.isInfoEnabled();
  }

  public static void logTrace(String strMessage) {
    PCLoggerCategory.FORMS.trace(strMessage);
  }

  public static void logTrace(String strMessage, Throwable throwable) {
    PCLoggerCategory.FORMS.trace(strMessage, throwable);
  }

  public static boolean isTraceEnabled() {
    return PCLoggerCategory.FORMS.isTraceEnabled();
  }

  public static void logDebug(String strMessage) {
    PCLoggerCategory.FORMS.debug(strMessage);
  }

  public static void logDebug(String strMessage, Throwable throwable) {
    PCLoggerCategory.FORMS.debug(strMessage, throwable);
  }

  public static boolean isDebugEnabled() {
    return PCLoggerCategory.FORMS.isDebugEnabled();
  }

  /**
   * The warning level maps to the category's warn call. The method name differs from the level
   * name.
   */
  public static void logWarning(String strMessage) {
    PCLoggerCategory.FORMS.warn(strMessage);
  }

  public static void logWarning(String strMessage, Throwable throwable) {
    PCLoggerCategory.FORMS.warn(strMessage, throwable);
  }

  public static void logError(String strMessage) {
    PCLoggerCategory.FORMS.error(strMessage);
  }

  public static void logError(String strMessage, Throwable throwable) {
    PCLoggerCategory.FORMS.error(strMessage, throwable);
  }
}
