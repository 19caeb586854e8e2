package gw.api.intentionallogging;

import gw.pl.logging.ElapsedTime;
import gw.pl.logging.LogMessageParams;

/**
 * This interface a wrapper class to use the IntentionalLogger Utility. It allows developers to write
 * intentional logging statements.
 */

public interface IntentionalLogger {

  /**
   * Every method has an empty or false default, so this instance drops all events and reports
   * every element inactive.
   */
  IntentionalLogger MUTED = new IntentionalLogger() {};


  /**
   * Log "FAIL" event. This is different than a error
   * @param element {@link ILElement} for which the fail is being logged.
   * @param failMessage {@link String} additional message about the FAIL.
   * @param params {@link LogMessageParams} additional parameters to log.
   */
  default void logFail(ILElement element, String failMessage, LogMessageParams params) {

  }

  /**
   * Log "FAIL" event. This is different than a error
   * @param element {@link ILElement} for which the fail is being logged.
   * @param failMessage {@link String} additional message about the FAIL.
   */
  default void logFail(ILElement element, String failMessage) {

  }

  /**
   * Log "START" event.
   * @param element {@link ILElement} for which the start is being logged.
   */
  default void logStart(ILElement element) {

  }

  /**
   * Log "STOP" event.
   * @param element {@link ILElement} for which the stop is being logged.
   */
  default void logStop(ILElement element) {

  }

  /**
   * Log "STOP" event.
   * @param element {@link ILElement} for which the stop is being logged.
   * @param elapsedTime {@link ElapsedTime} object containing the elapsed time of the operation.
   */
  default void logStop(ILElement element, ElapsedTime elapsedTime) {

  }

  /**
   * Log "RESULT" event.
   * @param element {@link ILElement} for which the result is being logged.
   * @param result {@link LogMessageParams} result parameters to log.
   */
  default void logResult(ILElement element, LogMessageParams result) {

  }

  /**
   * Log "ERROR" event.
   * @param element {@link ILElement} for which the error is being logged.
   * @param t {@link Throwable} object.
   */
  default void logError(ILElement element, Throwable t) {

  }
  
  
  /**
   * Returns whether the given element is enabled.
   * 
   * @return true if the logging is enabled for the given element.
   */
  default boolean isActive(ILElement element){
    // Any logger that does not override this reports every element inactive, even if its other
    // methods do emit events.
    return false;
  }


}
