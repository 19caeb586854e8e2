// Stand-in for the host platform's BasedOnHandling: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class BasedOnHandling {
  public static BasedOnHandling Preserve;
  public static Object Reset;
}
