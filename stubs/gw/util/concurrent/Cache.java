// Stand-in for the host platform's Cache: only the members this code base calls.
package gw.util.concurrent;

public class Cache {
  public static interface MissHandler<K, V> {
    V load(K key);
  }
}
