// Stand-in for the host platform's LoggingConfigErrorContext: only the members this code base calls.
package com.elnovio.commons.xml.parser;

import org.slf4j.Logger;

public class LoggingConfigErrorContext implements ConfigErrorContext {
  public LoggingConfigErrorContext(Logger logger) {
  }

  public int getErrorCount() {
    return 0;
  }
}
