// Stand-in for the host platform's CustomizableSystemClock: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import java.util.Date;

/**
 * The machine's clock, made the server's clock by init(); a test may move it.
 */
public class CustomizableSystemClock extends com.elnovio.pl.system.util.SystemClock {
  private Long _currentTimeMillis;

  public static void init() {
    PLDependencies.setSystemClock(new CustomizableSystemClock());
  }

  /** Stops the clock at the date; null gives it the machine's time again. */
  public void setDateTime(Date date) {
    _currentTimeMillis = date == null ? null : date.getTime();
  }

  @Override
  public long currentTimeMillis() {
    return _currentTimeMillis != null ? _currentTimeMillis : super.currentTimeMillis();
  }
}
