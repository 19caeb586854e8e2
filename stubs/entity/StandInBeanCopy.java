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
    return copyAll(bean).get(0);
  }

  /** Copies of the beans made together: a link among the beans copied (and the beans their arrays hold) names the copy. */
  public static List<KeyableBean> copyAll(Object... beans) {
    Map<Object, Object> copies = new IdentityHashMap<>();
    List<KeyableBean> result = new ArrayList<>();
    for (Object bean : beans) {
      result.add(bean == null ? null : copies.containsKey(bean) ? (KeyableBean) copies.get(bean) : copy((KeyableBean) bean, copies));
    }
    for (Object copy : copies.values()) {
      for (Map.Entry<String, Object> e : StandInFieldStore.values(copy).entrySet()) {
        if (e.getValue() != null && copies.containsKey(e.getValue())) {
          e.setValue(copies.get(e.getValue()));
        }
      }
    }
    return result;
  }

  /** The columns a copy, a new row, leaves to its first store: its key, public ID, version, create and update times. */
  private static final List<String> ROW_COLUMNS = List.of("ID", "PublicID", "BeanVersion", "CreateTime", "UpdateTime");

  private static KeyableBean copy(KeyableBean bean, Map<Object, Object> copies) {
    KeyableBean copy = StandInFieldStore.copy(bean, newInstance(bean));
    copies.put(bean, copy);
    for (String column : ROW_COLUMNS) {
      StandInFieldStore.set(copy, column, null);
    }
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
    return copy;
  }

  private static KeyableBean newInstance(KeyableBean bean) {
    try {
      for (Constructor<?> constructor : bean.getClass().getDeclaredConstructors()) {
        // A bean made only in a bundle or a branch is made in the original's (else with none).
        if (constructor.getParameterCount() == 1 && !hasNoArgumentConstructor(bean.getClass())) {
          Class<?> type = constructor.getParameterTypes()[0];
          Object owner = type.isInstance(BeanStore.bundleOf(bean)) ? BeanStore.bundleOf(bean)
              : type.isInstance(StandInFieldStore.get(bean, "Branch")) ? StandInFieldStore.get(bean, "Branch") : null;
          constructor.setAccessible(true);
          return (KeyableBean) constructor.newInstance(owner);
        }
      }
      Constructor<?> constructor = bean.getClass().getDeclaredConstructor();
      constructor.setAccessible(true);
      return (KeyableBean) constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot copy " + bean.getClass().getName(), e);
    }
  }

  private static boolean hasNoArgumentConstructor(Class<?> type) {
    for (Constructor<?> constructor : type.getDeclaredConstructors()) {
      if (constructor.getParameterCount() == 0) {
        return true;
      }
    }
    return false;
  }

  /** A new bean of the same type in the bundle with the bean's own values: its arrays start empty. */
  public static KeyableBean fromData(Object bean, Bundle bundle) {
    KeyableBean copy = newInstance((KeyableBean) bean);
    for (Map.Entry<String, Object> e : valuesOf(bean).entrySet()) {
      if (!(e.getValue() instanceof Object[]) && ROW_COLUMNS.stream().noneMatch(e.getKey()::equalsIgnoreCase)) {
        StandInFieldStore.set(copy, e.getKey(), e.getValue());
      }
    }
    if (BeanStore.bundleOf(copy) != bundle) {
      bundle.add(copy);
    }
    return copy;
  }
}
