// Stand-in for the host platform's ProfilerFrame: only the members this code base calls.
package gw.api.profiler;

public class ProfilerFrame {
  public void setProperty(String s) {
  }

  public void setPropertyValue(String s1, String s2) {
  }
}
