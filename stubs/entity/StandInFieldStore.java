// Stand-in for the host platform's bean field storage: the property values of each stand-in entity, kept in memory.
package entity;

import com.google.common.collect.MapMaker;
import gw.entity.IEntityPropertyInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the property values of the stand-in entities, by bean (by identity) and property name. A
 * bean's values go when the bean itself is no longer held.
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

  static void set(Object bean, Object property, Object value) {
    VALUES.computeIfAbsent(bean, b -> Collections.synchronizedMap(new HashMap<>())).put(nameOf(property), value);
  }
}
