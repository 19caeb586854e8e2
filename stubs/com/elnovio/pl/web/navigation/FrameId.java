// Stand-in for the host platform's FrameId: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class FrameId {
  public static Object MAIN;
}
