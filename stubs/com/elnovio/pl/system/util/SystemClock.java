// Stand-in for the host platform's SystemClock: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Date;

/**
 * The server's clock: the machine's.
 */
public class SystemClock {
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public Date getDateTime() {
    return new Date(currentTimeMillis());
  }
}
