// Stand-in for the host platform's LoggableProfilerTag: only the members this code base calls.
package gw.api.profiler;

import org.slf4j.Marker;

public class LoggableProfilerTag {
  public LoggableProfilerTag(String s, Marker marker) {
  }
}
