package gw.api.job;

import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;

/**
 * Consolidates logging functionality for the job process.
 */
@PublishInGosu
public class JobProcessLogger {

  /**
   * Log a message at info level
   *
   * @param strMessage The message to be logged
   */
  public static void logInfo(String strMessage) {
    // Every method in this class writes to the single JOB_PROCESS category, so that category's
    // configured level controls all of them.
    PCLoggerCategory.JOB_PROCESS.info(strMessage);
  }

  /**
   * Log a message with an error at info level
   *
   * @param strMessage The message to be logged
   * @param throwable  The error to be logged
   */
  public static void logInfo(String strMessage, Throwable throwable) {
    PCLoggerCategory.JOB_PROCESS.info(strMessage, throwable);
  }

  /**
   * True if info level messages are loggable.
   */
  public static boolean isInfoEnabled() {
    // Lets callers skip building an expensive message when info output is off.
    return PCLoggerCategory.JOB_PROCESS.isInfoEnabled();
  }

  /**
   * Logs a message at trace level
   *
   * @param strMessage  The message to be logged
   */
  public static void logTrace(String strMessage) {
    PCLoggerCategory.JOB_PROCESS.trace(strMessage);
  }

  /**
   * Log a message with an error at trace level
   *
   * @param strMessage The message to be logged
   * @param throwable  The error to be logged
   */
  public static void logTrace(String strMessage, Throwable throwable) {
    PCLoggerCategory.JOB_PROCESS.trace(strMessage, throwable);
  }

  /**
   * True if trace level messages are loggable.
   */
  public static boolean isTraceEnabled() {
    // Lets callers skip building an expensive message when trace output is off.
    return PCLoggerCategory.JOB_PROCESS.isTraceEnabled();
  }

  /**
   * Logs a message at debug level
   *
   * @param strMessage  The message to be logged
   */
  public static void logDebug(String strMessage) {
    PCLoggerCategory.JOB_PROCESS.debug(strMessage);
  }

  /**
   * Log a message with an error at debug level
   *
   * @param strMessage The message to be logged
   * @param throwable  The error to be logged
   */
  public static void logDebug(String strMessage, Throwable throwable) {
    PCLoggerCategory.JOB_PROCESS.debug(strMessage, throwable);
  }

  /**
   * True if debug level messages are loggable.
   */
  public static boolean isDebugEnabled() {
    // Lets callers skip building an expensive message when debug output is off.
    return PCLoggerCategory.JOB_PROCESS.isDebugEnabled();
  }

  /**
   * Logs a message at warning level
   *
   * @param strMessage  The message to be logged
   */
  public static void logWarning(String strMessage) {
    PCLoggerCategory.JOB_PROCESS.warn(strMessage);
  }

  /**
   * Logs a message at warning level with error
   *
   * @param strMessage  The message to be logged
   * @param throwable   The error to be logged
   */
  public static void logWarning(String strMessage, Throwable throwable) {
    PCLoggerCategory.JOB_PROCESS.warn(strMessage, throwable);
  }

  /**
   * Logs a message at error level
   *
   * @param strMessage  The message to be logged
   */
  public static void logError(String strMessage) {
    PCLoggerCategory.JOB_PROCESS.error(strMessage);
  }

  /**
   * Logs a message with an error at error level.
   */
  public static void logError(String strMessage, Throwable throwable) {
    PCLoggerCategory.JOB_PROCESS.error(strMessage, throwable);
  }
}
