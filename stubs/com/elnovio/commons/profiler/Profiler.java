// Stand-in for the host platform's Profiler: only the members this code base calls.
package com.elnovio.commons.profiler;

import gw.api.profiler.ProfilerFrame;
import gw.api.profiler.ProfilerTag;

public class Profiler {
  public static void pop(ProfilerFrame profilerFrame) {
  }

  public static ProfilerFrame push(ProfilerTag profilerTag) {
    return null;
  }
}
