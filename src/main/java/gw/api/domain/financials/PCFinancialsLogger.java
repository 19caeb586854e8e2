/*
 * Static facade, published to Gosu, that forwards every message to the FINANCIALS logger category
 * at the same level. Each level has a plain overload and a Throwable overload, and the
 * is...Enabled checks let callers skip building costly messages when that level is off.
 */
package gw.api.domain.financials;

import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;

/** Public facade for financials logging. */
@PublishInGosu
public class PCFinancialsLogger {

  public static void logInfo( String strMessage ) {
    PCLoggerCategory.FINANCIALS.info( strMessage );
  }

  /**
   * The Throwable is handed to the category's own overload, so it is logged together with the
   * message rather than converted to text here.
   */
  public static void logInfo( String strMessage, Throwable throwable ) {
    PCLoggerCategory.FINANCIALS.info( strMessage, throwable );
  }

  public static boolean isInfoEnabled() {
    return PCLoggerCategory.FINANCIALS.isInfoEnabled();
  }

  public static void logTrace( String strMessage ) {
    PCLoggerCategory.FINANCIALS.trace( strMessage );
  }

  public static void logTrace( String strMessage, Throwable throwable ) {
    PCLoggerCategory.FINANCIALS.trace( strMessage, throwable );
  }

  public static boolean isTraceEnabled() {
    return PCLoggerCategory.FINANCIALS.isTraceEnabled();
  }

  public static void logDebug( String strMessage ) {
    PCLoggerCategory.FINANCIALS.debug( strMessage );
  }

  public static void logDebug( String strMessage, Throwable throwable ) {
    PCLoggerCategory.FINANCIALS.debug( strMessage, throwable );
  }

  public static boolean isDebugEnabled() {
    return PCLoggerCategory.FINANCIALS.isDebugEnabled();
  }

  /**
   * The warning level maps to the category's warn method.
   */
  public static void logWarning( String strMessage ) {
    PCLoggerCategory.FINANCIALS.warn( strMessage );
  }
  
  public static void logWarning( String strMessage, Throwable throwable ) {
    PCLoggerCategory.FINANCIALS.warn( strMessage, throwable );
  }
  
  public static void logError( String strMessage ) {
    PCLoggerCategory.FINANCIALS.error( strMessage );
  }
  
  public static void logError( String strMessage, Throwable throwable ) {
    PCLoggerCategory.FINANCIALS.error( strMessage, throwable );
  }

}
