// Stand-in for the host platform's ProfilerTag: only the members this code base calls.
package gw.api.profiler;

public class ProfilerTag {
  public static final ProfilerTag BATCH_PROCESS_ACT = new ProfilerTag("BatchProcessAct");

  private final String _name;

  public ProfilerTag(String name) {
    _name = name;
  }
}
