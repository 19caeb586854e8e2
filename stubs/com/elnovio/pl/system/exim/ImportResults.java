// Stand-in for the host platform's ImportResults: only the members this code base calls.
package com.elnovio.pl.system.exim;

public class ImportResults {
  private final String[] _errorLog;

  public ImportResults(String[] errorLog) {
    _errorLog = errorLog;
  }

  public String[] getErrorLog() {
    return _errorLog;
  }
}
