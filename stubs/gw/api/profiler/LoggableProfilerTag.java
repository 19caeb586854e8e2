// Stand-in for the host platform's LoggableProfilerTag: only the members this code base calls.
package gw.api.profiler;

import org.slf4j.Marker;

/**
 * A profiler tag whose frames are also logged under the given marker.
 */
public class LoggableProfilerTag extends ProfilerTag {
  private final Marker _marker;

  public LoggableProfilerTag(String name, Marker marker) {
    super(name);
    _marker = marker;
  }
}
