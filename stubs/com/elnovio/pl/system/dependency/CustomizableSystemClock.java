// Stand-in for the host platform's CustomizableSystemClock: only the members this code base calls.
package com.elnovio.pl.system.dependency;

public class CustomizableSystemClock {
  public static void init() {
  }
}
