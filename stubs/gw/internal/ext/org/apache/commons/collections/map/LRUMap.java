// Stand-in for the host platform's LRUMap: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.map;

import com.elnovio.pc.web.controller.SessionItem;

public class LRUMap {
  public LRUMap(int i) {
  }

  public void clear() {
  }

  public boolean containsKey(String s) {
    return false;
  }

  public SessionItem get(Object o) {
    return null;
  }

  public boolean isEmpty() {
    return false;
  }

  public Object lastKey() {
    return null;
  }

  public void put(String s, SessionItem sessionItem) {
  }

  public int size() {
    return 0;
  }

  public Object values() {
    return null;
  }
}
