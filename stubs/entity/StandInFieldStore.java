// Stand-in for the host platform's bean field storage: the property values of each stand-in entity, kept in memory.
package entity;

import com.google.common.collect.MapMaker;
import gw.entity.IEntityPropertyInfo;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the property values of the stand-in entities, by bean (by identity) and property name. A
 * bean's values go when the bean itself is no longer held. Property names match regardless of case,
 * as the data model's names never differ by case alone.
 */
final class StandInFieldStore {
  private static final Map<Object, Map<String, Object>> VALUES = new MapMaker().weakKeys().makeMap();

  private StandInFieldStore() {
  }

  static String nameOf(Object property) {
    if (property instanceof IEntityPropertyInfo) {
      return ((IEntityPropertyInfo) property).getName();
    }
    return String.valueOf(property);
  }

  static Object get(Object bean, Object property) {
    Map<String, Object> values = VALUES.get(bean);
    return values == null ? null : values.get(nameOf(property));
  }

  /** Gives the copy every property value of the bean, as a clone for another bundle has them. */
  static <T> T copy(Object bean, T copy) {
    Map<String, Object> values = VALUES.get(bean);
    if (values != null) {
      synchronized (values) {
        VALUES.computeIfAbsent(copy, b -> Collections.synchronizedMap(new TreeMap<>(String.CASE_INSENSITIVE_ORDER))).putAll(values);
      }
    }
    return copy;
  }

  /** The bean's values by property name (live). */
  static Map<String, Object> values(Object bean) {
    return VALUES.computeIfAbsent(bean, b -> Collections.synchronizedMap(new TreeMap<>(String.CASE_INSENSITIVE_ORDER)));
  }

  static void set(Object bean, Object property, Object value) {
    VALUES.computeIfAbsent(bean, b -> Collections.synchronizedMap(new TreeMap<>(String.CASE_INSENSITIVE_ORDER))).put(nameOf(property), value);
  }
}
