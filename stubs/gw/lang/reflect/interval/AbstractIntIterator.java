// Stand-in for the host platform's AbstractIntIterator: only the members this code base calls.
package gw.lang.reflect.interval;

public class AbstractIntIterator {
  public boolean hasNext() {
    return false;
  }

  public int nextInt() {
    return 0;
  }
}
