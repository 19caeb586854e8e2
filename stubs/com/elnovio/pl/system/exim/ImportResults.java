// Stand-in for the host platform's ImportResults: only the members this code base calls.
package com.elnovio.pl.system.exim;

public class ImportResults {
  public String[] getErrorLog() {
    return null;
  }
}
