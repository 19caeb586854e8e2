// Stand-in for the host platform's ProfilerTag: only the members this code base calls.
package gw.api.profiler;

public class ProfilerTag {
  public static ProfilerTag BATCH_PROCESS_ACT;

  public ProfilerTag(String s) {
  }
}
