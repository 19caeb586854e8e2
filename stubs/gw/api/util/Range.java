// Stand-in for the host platform's Range: only the members this code base calls.
package gw.api.util;

public class Range<T> {
  public T getEnd() {
    return null;
  }

  public T getStart() {
    return null;
  }
}
