// Stand-in for the host platform's bean copy: a new bean in the same bundle with the values of the original and copies of the beans its arrays hold.
package entity;

import com.elnovio.pl.system.bundle.BeanStore;
import gw.pl.persistence.core.Bundle;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies a bean as the platform does for an owned graph: the copy has no key or public ID until its
 * bundle gives it one, each bean in one of its arrays is copied in turn, and a copy that pointed
 * at a bean copied with it points at that bean's copy.
 */
public final class StandInBeanCopy {
  private StandInBeanCopy() {
  }

  /** A snapshot of the bean's property values by name, as the export stand-in writes them. */
  public static Map<String, Object> valuesOf(Object bean) {
    synchronized (StandInFieldStore.values(bean)) {
      return new java.util.TreeMap<>(StandInFieldStore.values(bean));
    }
  }

  public static KeyableBean copy(Object bean) {
    return bean == null ? null : copy((KeyableBean) bean, new IdentityHashMap<>());
  }

  private static KeyableBean copy(KeyableBean bean, Map<Object, Object> copies) {
    KeyableBean copy = StandInFieldStore.copy(bean, newInstance(bean));
    copies.put(bean, copy);
    StandInFieldStore.set(copy, "ID", null);
    StandInFieldStore.set(copy, "PublicID", null);
    StandInFieldStore.set(copy, "BeanVersion", null);
    Bundle bundle = BeanStore.bundleOf(bean);
    if (bundle != null) {
      bundle.add(copy);
    }
    List<String> arrays = new ArrayList<>();
    for (Map.Entry<String, Object> e : StandInFieldStore.values(copy).entrySet()) {
      if (e.getValue() instanceof KeyableBean[]) {
        arrays.add(e.getKey());
      }
    }
    for (String name : arrays) {
      Object[] originals = (Object[]) StandInFieldStore.get(copy, name);
      Object[] children = (Object[]) Array.newInstance(originals.getClass().getComponentType(), originals.length);
      for (int i = 0; i < originals.length; i++) {
        children[i] = originals[i] == null ? null : copies.containsKey(originals[i]) ? copies.get(originals[i]) : copy((KeyableBean) originals[i], copies);
      }
      StandInFieldStore.set(copy, name, children);
    }
    for (Map.Entry<String, Object> e : StandInFieldStore.values(copy).entrySet()) {
      if (e.getValue() != null && copies.containsKey(e.getValue())) {
        e.setValue(copies.get(e.getValue()));
      }
    }
    return copy;
  }

  private static KeyableBean newInstance(KeyableBean bean) {
    try {
      Constructor<?> constructor = bean.getClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      return (KeyableBean) constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot copy " + bean.getClass().getName(), e);
    }
  }
}
