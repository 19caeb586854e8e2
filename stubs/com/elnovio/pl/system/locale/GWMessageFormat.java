// Stand-in for the host platform's GWMessageFormat: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class GWMessageFormat {
  public static int getNumArgs(String s) {
    return 0;
  }
}
