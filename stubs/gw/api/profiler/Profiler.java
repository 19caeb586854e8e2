// Stand-in for the host platform's Profiler: only the members this code base calls.
package gw.api.profiler;

public class Profiler {
  public static void pop(ProfilerFrame profilerFrame) {
  }

  /**
   * A frame that records nothing: the stand-in does no profiling.
   */
  public static ProfilerFrame push(ProfilerTag profilerTag) {
    return new ProfilerFrame();
  }
}
