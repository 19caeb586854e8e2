// Stand-in for the host platform's storage: the one in-memory store of the running server.
package com.elnovio.pl.system.bundle;

import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BeanStore {

  private static final Map<Class<?>, Map<String, Optional<Method>>> GETTERS = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Optional<Method>> FIELD_VALUE = new ConcurrentHashMap<>();
  // By ID; a table whose rows take the IDs of another's (a temporary table) keeps its rows beside them.
  private static final Map<Key, List<Object>> BEANS = new LinkedHashMap<>();
  private static final AtomicLong NEXT_ID = new AtomicLong(1);
  private static final Map<Object, Bundle> BUNDLES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

  private BeanStore() {
  }

  public static long nextId() {
    return NEXT_ID.getAndIncrement();
  }

  /** Records the bundle that holds the bean. */
  public static void attach(Object bean, Bundle bundle) {
    BUNDLES.put(bean, bundle);
  }

  public static Bundle bundleOf(Object bean) {
    return BUNDLES.get(bean);
  }

  public static synchronized void put(Key key, Object bean) {
    List<Object> beans = BEANS.computeIfAbsent(key, k -> new ArrayList<>());
    beans.removeIf(b -> b == bean || sameTable(b, bean.getClass()));
    beans.add(bean);
  }

  public static synchronized void remove(Key key) {
    List<Object> beans = BEANS.get(key);
    if (beans != null) {
      Class<?> cls = key.getType() == null ? null : TypeSystem.classOf(key.getType());
      beans.removeIf(b -> cls == null || cls.isInstance(b) || sameTable(b, cls));
      if (beans.isEmpty()) {
        BEANS.remove(key);
      }
    }
  }

  public static synchronized Object get(Key key) {
    List<Object> beans = key == null ? null : BEANS.get(key);
    if (beans == null || beans.isEmpty()) {
      return null;
    }
    Class<?> cls = key.getType() == null ? null : TypeSystem.classOf(key.getType());
    for (Object bean : beans) {
      if (cls == null || cls.isInstance(bean)) {
        return bean;
      }
    }
    return beans.get(0);
  }

  /** The stored beans of the given type and its subtypes. */
  public static synchronized List<Object> beansOf(IType type) {
    Class<?> cls = TypeSystem.classOf(type);
    List<Object> result = new ArrayList<>();
    for (Object bean : all()) {
      if (cls == null || cls.isInstance(bean)) {
        result.add(bean);
      }
    }
    return result;
  }

  /** Whether the bean is a row of the same table as beans of that class (one is an instance of the other). */
  private static boolean sameTable(Object bean, Class<?> cls) {
    return cls.isInstance(bean) || bean.getClass().isAssignableFrom(cls);
  }

  public static synchronized void clear() {
    BEANS.clear();
  }

  /** The name of a property given as a property info, a property reference, or a name. */
  public static String nameOf(Object column) {
    if (column instanceof IPropertyInfo) {
      return ((IPropertyInfo) column).getName();
    }
    if (column instanceof PropertyReference) {
      return ((PropertyReference) column).getPropertyName();
    }
    return column == null ? null : column.toString();
  }

  /** Reads a property (or a dotted path of properties) of a bean through its getters or field values. */
  public static Object valueOf(Object bean, String name) {
    if (bean == null || name == null) {
      return null;
    }
    int dot = name.indexOf('.');
    if (dot > 0) {
      return valueOf(resolve(valueOf(bean, name.substring(0, dot))), name.substring(dot + 1));
    }
    for (String getter : new String[]{"get" + name, "is" + name}) {
      Method m = findMethod(bean.getClass(), getter);
      if (m != null) {
        return call(m, bean);
      }
    }
    Method fv = FIELD_VALUE.computeIfAbsent(bean.getClass(), c -> {
      for (Method m : c.getMethods()) {
        if (m.getName().equals("getFieldValue") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isAssignableFrom(String.class)) {
          return Optional.of(m);
        }
      }
      return Optional.empty();
    }).orElse(null);
    return fv == null ? null : call(fv, bean, name);
  }

  /** Reads the property that the column names. */
  public static Object valueOf(Object bean, Object column) {
    return valueOf(bean, nameOf(column));
  }

  /** The key of a bean, or null where it has none. */
  public static Key keyOf(Object bean) {
    if (bean instanceof Key) {
      return (Key) bean;
    }
    Object id = bean == null ? null : valueOf(bean, "ID");
    return id instanceof Key ? (Key) id : null;
  }

  /** A key turned into its bean from the store; anything else as it is. */
  public static Object resolve(Object value) {
    return value instanceof Key ? get((Key) value) : value;
  }

  /** Beans compare by key, numbers by value, everything else by equals. */
  public static boolean same(Object a, Object b) {
    return compare(a, b) == 0;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static int compare(Object a, Object b) {
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return -1;
    }
    if (b == null) {
      return 1;
    }
    Key ka = keyOf(a);
    Key kb = keyOf(b);
    if (ka != null || kb != null) {
      if (ka != null && kb != null) {
        return ka.equals(kb) ? 0 : Long.compare(ka.getValue(), kb.getValue());
      }
      Object plain = ka != null ? b : a;
      Key key = ka != null ? ka : kb;
      if (plain instanceof Number && key.getValue() != null) {
        int c = Long.compare(key.getValue(), ((Number) plain).longValue());
        return ka != null ? c : -c;
      }
      return ka != null ? 1 : -1;
    }
    if (a instanceof Number && b instanceof Number) {
      return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
    }
    if (a instanceof Comparable && a.getClass().isInstance(b)) {
      return ((Comparable) a).compareTo(b);
    }
    if (a.equals(b)) {
      return 0;
    }
    return a.toString().compareTo(b.toString()) == 0 ? 1 : a.toString().compareTo(b.toString());
  }

  public static Collection<Object> all() {
    synchronized (BeanStore.class) {
      List<Object> beans = new ArrayList<>();
      BEANS.values().forEach(beans::addAll);
      return beans;
    }
  }

  /** A class's public no-argument method of that name, looked up once per class and name. */
  private static Method findMethod(Class<?> cls, String name) {
    return GETTERS.computeIfAbsent(cls, c -> new ConcurrentHashMap<>()).computeIfAbsent(name, n -> {
      try {
        Method m = cls.getMethod(n);
        m.setAccessible(true);
        return Optional.of(m);
      } catch (NoSuchMethodException | RuntimeException e) {
        return Optional.empty();
      }
    }).orElse(null);
  }

  private static Object call(Method m, Object target, Object... args) {
    try {
      return m.invoke(target, args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot read " + m.getName() + " of " + target.getClass().getName(), e);
    }
  }
}
