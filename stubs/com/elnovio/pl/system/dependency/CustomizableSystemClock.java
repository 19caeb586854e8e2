// Stand-in for the host platform's CustomizableSystemClock: only the members this code base calls.
package com.elnovio.pl.system.dependency;

/**
 * The machine's clock, made the server's clock by init(); a test may move it.
 */
public class CustomizableSystemClock extends com.elnovio.pl.system.util.SystemClock {
  public static void init() {
    PLDependencies.setSystemClock(new CustomizableSystemClock());
  }
}
