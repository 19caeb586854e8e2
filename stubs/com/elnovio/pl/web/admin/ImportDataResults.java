// Stand-in for the host platform's ImportDataResults: only the members this code base calls.
package com.elnovio.pl.web.admin;

public class ImportDataResults {
  public ImportDataResults(boolean b1, boolean b2, int i1, int i2, int i3, Exception exception) {
  }
}
