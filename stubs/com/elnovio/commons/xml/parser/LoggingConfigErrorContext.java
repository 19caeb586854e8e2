// Stand-in for the host platform's LoggingConfigErrorContext: only the members this code base calls.
package com.elnovio.commons.xml.parser;

import com.elnovio.pc.system.lookuptables.LookupTablesConfigError;
import org.slf4j.Logger;

/**
 * Logs each configuration error it is given and counts them.
 */
public class LoggingConfigErrorContext implements ConfigErrorContext {
  private final Logger _logger;
  private int _errorCount;

  public LoggingConfigErrorContext(Logger logger) {
    _logger = logger;
  }

  @Override
  public void addError(LookupTablesConfigError lookupTablesConfigError) {
    _errorCount++;
    _logger.error(lookupTablesConfigError.getErrorCode() + ": " + lookupTablesConfigError.getMessage());
  }

  public int getErrorCount() {
    return _errorCount;
  }
}
