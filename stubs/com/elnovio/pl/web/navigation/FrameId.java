// Stand-in for the host platform's FrameId: only the members this code base calls.
package com.elnovio.pl.web.navigation;

/**
 * Names one frame of the page: the main frame, or a worksheet frame.
 */
public class FrameId {
  public static final FrameId MAIN = new FrameId("main");

  private final String _name;

  public FrameId(String name) {
    _name = name;
  }

  @Override
  public String toString() {
    return _name;
  }
}
