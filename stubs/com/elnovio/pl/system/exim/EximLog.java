// Stand-in for the host platform's EximLog: only the members this code base calls.
package com.elnovio.pl.system.exim;

public class EximLog implements MessageLog {
  public EximLog(int i) {
  }
}
