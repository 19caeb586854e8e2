// Stand-in for the host platform's LRUMap: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.map;

/**
 * The platform's repackaged copy of the commons-collections map that keeps at most a fixed number
 * of entries and drops the least recently used one.
 */
public class LRUMap extends org.apache.commons.collections.map.LRUMap {
  public LRUMap(int maxSize) {
    super(maxSize);
  }
}
