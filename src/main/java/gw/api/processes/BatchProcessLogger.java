/*
 * Routes batch-process log messages to the single SERVER_BATCHPROCESS logger category, so callers
 * never need a logger of their own. Each of the five levels (trace, debug, info, warning, error)
 * has a message-only form and a form that also passes a Throwable to the logger. Info, trace and
 * debug also have a level check. The class keeps no state, so its static methods can be called in
 * any order.
 */
package gw.api.processes;

import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;

/**
 * Wrapper for logging using the batch process logger.
 */
@PublishInGosu
public class BatchProcessLogger
{
  public static void logInfo( String strMessage )
  {
    PCLoggerCategory.SERVER_BATCHPROCESS.info( strMessage );
  }

  public static void logInfo( String strMessage, Throwable throwable )
  {
    PCLoggerCategory.SERVER_BATCHPROCESS.info( strMessage, throwable );
  }

  /**
   * Lets a caller skip building a costly message when info output is off, because the string
   * argument to logInfo is built before the call is made whatever the level.
   */
  public static boolean isInfoEnabled() {
    return PCLoggerCategory.SERVER_BATCHPROCESS.isInfoEnabled();
  }

  public static void logTrace( String strMessage ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.trace( strMessage );
  }

  public static void logTrace( String strMessage, Throwable throwable ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.trace( strMessage, throwable );
  }

  public static boolean isTraceEnabled() {
    return PCLoggerCategory.SERVER_BATCHPROCESS.isTraceEnabled();
  }

  public static void logDebug( String strMessage )
  {
    PCLoggerCategory.SERVER_BATCHPROCESS.debug( strMessage );
  }

  public static void logDebug( String strMessage, Throwable throwable ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.debug( strMessage, throwable );
  }

  public static boolean isDebugEnabled() {
    return PCLoggerCategory.SERVER_BATCHPROCESS.isDebugEnabled();
  }

  public static void logWarning( String strMessage ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.warn( strMessage );
  }

  public static void logWarning( String strMessage, Throwable throwable ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.warn( strMessage, throwable );
  }

  public static void logError( String strMessage ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.error( strMessage );
  }

  public static void logError( String strMessage, Throwable throwable ) {
    PCLoggerCategory.SERVER_BATCHPROCESS.error( strMessage, throwable );
  }
}
