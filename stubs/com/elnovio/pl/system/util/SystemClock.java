// Stand-in for the host platform's SystemClock: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Date;

public class SystemClock {
  public long currentTimeMillis() {
    return 0L;
  }

  public Date getDateTime() {
    return null;
  }
}
