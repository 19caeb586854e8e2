// Stand-in for the host platform's Profiler: only the members this code base calls.
package gw.api.profiler;

public class Profiler {
  public static void pop(ProfilerFrame profilerFrame) {
  }

  public static ProfilerFrame push(ProfilerTag profilerTag) {
    return null;
  }
}
