/*
 * Sends intentional-logging events to an SLF4J logger. Each event carries the element's marker and
 * a params object whose eventType names the event. Events are dropped unless the intentional
 * logging configuration enables the element. Errors are logged at error level and all other events
 * at info level.
 */
package gw.api.intentionallogging;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.pl.logging.ElapsedTime;
import gw.pl.logging.LogMessageParams;

import org.slf4j.Logger;

public class IntentionalLoggerImpl implements IntentionalLogger {
  private final Logger _logger;

  public IntentionalLoggerImpl(final Logger logger) {
    this._logger = logger;
  }

  @Override
  public void logFail(ILElement element, String failMessage) {
    // Delegates with a fresh, empty params object.
    logFail(element, failMessage, LogMessageParams.create());
  }

  @Override
  public void logFail(ILElement element, String failMessage, LogMessageParams params) {
    // Adds eventType FAIL and fail.message to the caller's params object and passes it on.
    logInfo(element, "Operation failed {}", params.put("eventType", "FAIL").put("fail.message", failMessage));
  }

  @Override
  public void logStart(ILElement element) {
    logInfo(element, "Operation started {}", LogMessageParams.create().put("eventType", "START"));
  }

  @Override
  public void logStop(ILElement element) {
    logInfo(element, "Operation completed {}", LogMessageParams.create().put("eventType", "STOP"));
  }

  @Override
  public void logStop(ILElement element, ElapsedTime elapsedTime) {
    logInfo(element, "Operation completed {}", LogMessageParams.create().put("eventType", "STOP").put(elapsedTime));
  }


  @Override
  public void logResult(ILElement element, LogMessageParams result) {
    // The caller's result params are reused, with eventType RESULT added.
    logInfo(element, "Operation Result {}", result.put("eventType", "RESULT"));
  }

  @Override
  public void logError(ILElement element, Throwable t) {
    // Only the exception's class name and message are recorded as params, and the throwable itself
    // is not handed to the logger.
    logError(element, "Operation Error {}", LogMessageParams.create()
        .put("eventType", "ERROR")
        .put("errorType", t.getClass().getName())
        .put("errorMessage", t.getMessage()));
  }

  private boolean isEnabled(ILElement element) {
    return PLDependencies.getIntentionalLoggingConfiguration().isEnabled(element);
  }

  private void logInfo(ILElement element, String message, LogMessageParams params) {
    // The enabled check comes before any logger call, so a disabled element produces no output
    // whatever the logger's level.
    if(isEnabled(element)) {
      _logger.info(element.getMarker(), message, params);
    }
  }

  private void logError(ILElement element, String message, LogMessageParams params) {
    if(isEnabled(element)) {
      _logger.error(element.getMarker(), message, params);
    }
  }

}
