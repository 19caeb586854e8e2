/*
 * Static wrappers that send policy-hold messages to the POLICY_HOLDS logger category, with one
 * pair of overloads per level (with and without a Throwable) plus enabled checks for info, trace
 * and debug.
 */
package gw.api.admin;

import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;

@PublishInGosu
public class PolicyHoldsLogger {
  
  public static void logInfo(String strMessage) {
    PCLoggerCategory.POLICY_HOLDS.info(strMessage);
  }

  /**
   * The Throwable is passed through to the category, which logs it with the message at info level.
   */
  public static void logInfo(String strMessage, Throwable throwable) {
    PCLoggerCategory.POLICY_HOLDS.info(strMessage, throwable);
  }
  
  /**
   * Lets callers skip building a message string when info output is off.
   */
  public static boolean isInfoEnabled() {
    return PCLoggerCategory.POLICY_HOLDS.isInfoEnabled();
  }

  public static void logTrace(String strMessage) {
    PCLoggerCategory.POLICY_HOLDS.trace(strMessage);
  }

  public static void logTrace(String strMessage, Throwable throwable) {
    PCLoggerCategory.POLICY_HOLDS.trace(strMessage, throwable);
  }
  
  public static boolean isTraceEnabled() {
    return PCLoggerCategory.POLICY_HOLDS.isTraceEnabled();
  }

  public static void logDebug(String strMessage) {
    PCLoggerCategory.POLICY_HOLDS.debug(strMessage);
  }

  public static void logDebug(String strMessage, Throwable throwable) {
    PCLoggerCategory.POLICY_HOLDS.debug(strMessage, throwable);
  }
  
  public static boolean isDebugEnabled() {
    return PCLoggerCategory.POLICY_HOLDS.isDebugEnabled();
  }
  
  /**
   * logWarning calls the category's warn method; the warning and error levels have no matching
   * enabled check in this class.
   */
  public static void logWarning(String strMessage) {
    PCLoggerCategory.POLICY_HOLDS.warn(strMessage);
  }
  
  public static void logWarning(String strMessage, Throwable throwable) {
    PCLoggerCategory.POLICY_HOLDS.warn(strMessage, throwable);
  }
  
  public static void logError(String strMessage) {
    PCLoggerCategory.POLICY_HOLDS.error(strMessage);
  }
  
  public static void logError(String strMessage, Throwable throwable) {
    PCLoggerCategory.POLICY_HOLDS.error(strMessage, throwable);
  }
}
