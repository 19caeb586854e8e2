// Stand-in for the host platform's CiHashMap: only the members this code base calls.
package gw.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * A hash map whose String keys are matched without regard to case.
 */
public class CiHashMap<K, V> extends HashMap<K, V> {

  @SuppressWarnings("unchecked")
  private Object fold(Object key) {
    return key instanceof String ? ((String) key).toLowerCase(Locale.ROOT) : key;
  }

  @Override
  @SuppressWarnings("unchecked")
  public V put(K key, V value) {
    return super.put((K) fold(key), value);
  }

  @Override
  public V get(Object key) {
    return super.get(fold(key));
  }

  @Override
  public boolean containsKey(Object key) {
    return super.containsKey(fold(key));
  }

  @Override
  public V remove(Object key) {
    return super.remove(fold(key));
  }
}
