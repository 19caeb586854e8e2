// Stand-in for the host platform's CoreMapEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure1;
import gw.lang.function.IProcedure2;
import gw.lang.reflect.LazyTypeResolver;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CoreMapEnhancement {
  @SuppressWarnings("unchecked")
  public static <K, V> void eachKeyAndValue(Map<K, V> map, IProcedure2<?, ?> block) {
    for (Map.Entry<K, V> e : map.entrySet()) {
      ((IProcedure2<Object, Object>) block).invoke(e.getKey(), e.getValue());
    }
  }

  @SuppressWarnings("unchecked")
  public static <K, V> void eachValue(Map<K, V> map, IProcedure1<?> block) {
    for (V v : map.values()) {
      ((IProcedure1<Object>) block).invoke(v);
    }
  }

  public static <K, V> int getCount(Map<K, V> map) {
    return map.size();
  }

  public static <K, V> Set<K> getKeys(Map<K, V> map) {
    return map.keySet();
  }

  public static <K, V> Collection<V> getValues(Map<K, V> map) {
    return map.values();
  }

  public static <K, V, R> Map<K, R> mapValues(Map<K, V> map, IFunction1<?, ?> mapper) {
    Map<K, R> result = new LinkedHashMap<>();
    for (Map.Entry<K, V> e : map.entrySet()) {
      result.put(e.getKey(), CoreIterableEnhancement.apply(mapper, e.getValue()));
    }
    return result;
  }

  /** The map, where getting a missing key first puts the factory's value for it. */
  public static <K, V> Map<K, V> toAutoMap(Map<K, V> map, LazyTypeResolver keyType, LazyTypeResolver valueType, IFunction1<?, ?> factory) {
    return new AutoMap<>(map, factory);
  }

  static final class AutoMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> _map;
    private final IFunction1<?, ?> _factory;

    AutoMap(Map<K, V> map, IFunction1<?, ?> factory) {
      _map = map;
      _factory = factory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
      if (!_map.containsKey(key)) {
        _map.put((K) key, CoreIterableEnhancement.apply(_factory, key));
      }
      return _map.get(key);
    }

    @Override
    public V put(K key, V value) {
      return _map.put(key, value);
    }

    @Override
    public V remove(Object key) {
      return _map.remove(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
      return _map.entrySet();
    }
  }
}
