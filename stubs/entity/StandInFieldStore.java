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
    String name = nameOf(property);
    Object value = values == null ? null : values.get(name);
    String column = value == null && values != null ? defaultLanguageColumn(name) : null;
    if (value instanceof KeyableBean || value instanceof KeyableBean[]) {
      com.elnovio.pl.system.bundle.EntityBundleImpl.joinOnRead(bean, value);
    }
    return column != null ? values.get(column) : value;
  }

  /**
   * A localized column keeps its default-language value in the column itself: "BookName_en_US"
   * names the column BookName where en_US is the default language. Any other name gives null.
   */
  private static String defaultLanguageColumn(String name) {
    com.elnovio.commons.metadata.i18n.LocaleFactory locales = com.elnovio.commons.metadata.MetadataDependencies.getLocaleFactory();
    String code = locales == null || locales.getDefaultLanguage() == null ? null : locales.getDefaultLanguage().getCode();
    return code != null && name.length() > code.length() + 1 && name.endsWith("_" + code) ? name.substring(0, name.length() - code.length() - 1) : null;
  }

  /**
   * Puts a bean made with an owner into the owner's bundle: the bundle itself, or the bundle of the
   * bean or branch it is made for (an effective-dated bean made for a branch belongs to it, the
   * branch's EffectiveDatedFields too).
   */
  static void join(Object bean, Object owner) {
    if (owner instanceof gw.pl.persistence.core.Bundle) {
      ((gw.pl.persistence.core.Bundle) owner).add(bean);
    } else if (owner instanceof gw.pl.persistence.core.BundleProvider && ((gw.pl.persistence.core.BundleProvider) owner).getBundle() != null) {
      if (owner instanceof EffDatedBranch && bean instanceof EffDatedBase && !(bean instanceof EffDatedBranch)) {
        set(bean, "Branch", owner);
      }
      ((gw.pl.persistence.core.BundleProvider) owner).getBundle().add(bean);
    }
  }

  /** An array link's elements: an array link never set reads as an empty array. */
  @SuppressWarnings("unchecked")
  static <T> T[] array(Object bean, Object property, Class<T> elementType) {
    Object value = get(bean, property);
    if (value instanceof java.util.Collection) {
      // elements set as a collection read as the array of the link's type
      return ((java.util.Collection<?>) value).toArray((T[]) java.lang.reflect.Array.newInstance(elementType, 0));
    }
    return value != null ? (T[]) value : (T[]) java.lang.reflect.Array.newInstance(elementType, 0);
  }

  /** Appends the element to the bean's array link, an array of the link's element type. */
  static void addTo(Object bean, String property, Object element) {
    append(bean, property, element);
    if (element instanceof KeyableBean) {
      com.elnovio._generated.entity.StandInLinks.linkBack(bean, String.valueOf(nameOf(property)), element);
    }
  }

  /** Appends the element to the array link unless it holds it already: an array holds a bean once. */
  private static void append(Object bean, String property, Object element) {
    Object current = asArray(bean, property, element);
    Class<?> elementType = current != null ? current.getClass().getComponentType() : elementTypeOf(bean, property, element);
    int length = current == null ? 0 : java.lang.reflect.Array.getLength(current);
    for (int i = 0; i < length; i++) {
      if (java.lang.reflect.Array.get(current, i) == element) {
        return;
      }
    }
    Object grown = java.lang.reflect.Array.newInstance(elementType, length + 1);
    if (current != null) {
      System.arraycopy(current, 0, grown, 0, length);
    }
    java.lang.reflect.Array.set(grown, length, element);
    set(bean, property, grown);
  }

  /** Array links by owner class, foreign key and element class ("" where the key fills none). */
  private static final Map<java.util.List<Object>, String> LINKED_ARRAYS = new java.util.concurrent.ConcurrentHashMap<>();

  /**
   * The owner's array that a foreign key fills: the one array of the element's type on the entity
   * the key is named after (Job.Policy fills Policy.Jobs, PolicyPeriod.Policy Policy.Periods), or the
   * array property the owner's entity declares (its _PROP) whose link back is that key
   * (RateTableColumn.DefinitionForFactor fills RateTableDefinition.Factors, RateTableMatchOp.Definition
   * its MatchOps), unless the bean is effective-dated (such an array holds the versions in effect at
   * its slice, not every version that links); none where two arrays of that type could be meant. An
   * array the entity declares (its _PROP) is meant before a computed getter of the same type
   * (PolicyPeriod.Job fills Job.Periods, not the getActivePeriods the program computes).
   */
  private static String linkedArray(Object owner, String foreignKey, Object element) {
    return LINKED_ARRAYS.computeIfAbsent(java.util.List.of(owner.getClass(), foreignKey.toLowerCase(), element.getClass()), k -> {
      String array = "";
      Class<?> arrayType = null;
      boolean ambiguous = false;
      boolean declared = false;
      java.util.Deque<Class<?>> types = new java.util.ArrayDeque<>(java.util.List.of(owner.getClass()));
      while (!types.isEmpty()) {
        Class<?> type = types.poll();
        if (type.getPackage() != null && type.getPackage().getName().equals("entity")) {
          for (java.lang.reflect.Method m : type.getMethods()) {
            Class<?> t = m.getReturnType().getComponentType();
            String name = m.getName().substring(3).replaceFirst("_2$", "");
            boolean isDeclared = java.util.Arrays.stream(type.getFields()).anyMatch(f -> f.getName().equalsIgnoreCase(name + "_PROP"));
            if (m.getName().startsWith("get") && m.getParameterCount() == 0 && t != null && t.isInstance(element) && (arrayType == null || arrayType.isAssignableFrom(t))
                && (type.getSimpleName().equalsIgnoreCase(foreignKey) || !(element instanceof EffDated) && isDeclared
                    && com.elnovio._generated.entity.StandInLinks.linkTo(element, type, name).equalsIgnoreCase(foreignKey))) {
              if (t == arrayType && !name.equals(array) && isDeclared != declared) {
                if (isDeclared) {
                  array = name;
                  declared = true;
                  ambiguous = false;
                }
                continue;
              }
              ambiguous = t == arrayType ? ambiguous || !name.equals(array) : false;
              array = t == arrayType ? array : name;
              declared = t == arrayType ? declared : isDeclared;
              arrayType = t;
            }
          }
        }
        if (type.getSuperclass() != null) {
          types.add(type.getSuperclass());
        }
        types.addAll(java.util.Arrays.asList(type.getInterfaces()));
      }
      return ambiguous ? "" : array;
    });
  }

  /** A foreign key set on a bean moves the bean into the array of the owner it names, out of the old one's. */
  private static void relink(Object bean, String foreignKey, Object old, Object owner) {
    if (old instanceof KeyableBean && old != owner && !linkedArray(old, foreignKey, bean).isEmpty()) {
      removeFrom(old, linkedArray(old, foreignKey, bean), bean);
    }
    if (owner instanceof KeyableBean && !linkedArray(owner, foreignKey, bean).isEmpty()) {
      append(owner, linkedArray(owner, foreignKey, bean), bean);
    }
  }

  /** Takes the element out of the bean's array link. */
  static void removeFrom(Object bean, String property, Object element) {
    Object current = asArray(bean, property, element);
    if (current == null) {
      return;
    }
    java.util.List<Object> kept = new java.util.ArrayList<>();
    for (int i = 0; i < java.lang.reflect.Array.getLength(current); i++) {
      Object e = java.lang.reflect.Array.get(current, i);
      if (e != element) {
        kept.add(e);
      }
    }
    set(bean, property, kept.toArray((Object[]) java.lang.reflect.Array.newInstance(current.getClass().getComponentType(), 0)));
  }

  /** The array link's current elements, as an array (a collection set for it is read as the array). */
  private static Object asArray(Object bean, String property, Object element) {
    Object current = get(bean, property);
    if (current instanceof java.util.Collection) {
      return ((java.util.Collection<?>) current).toArray((Object[]) java.lang.reflect.Array.newInstance(elementTypeOf(bean, property, element), 0));
    }
    return current;
  }

  /** The element type of the array link, from its getter, else the element's own class. */
  private static Class<?> elementTypeOf(Object bean, String property, Object element) {
    Class<?> type = null;
    for (java.lang.reflect.Method m : bean.getClass().getMethods()) {
      if ((m.getName().equals("get" + property) || m.getName().equals("get" + property + "_2")) && m.getParameterCount() == 0
          && m.getReturnType().isArray() && (type == null || type.isAssignableFrom(m.getReturnType().getComponentType()))) {
        type = m.getReturnType().getComponentType();
      }
    }
    return type != null ? type : element.getClass();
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

  /**
   * Whether two beans hold the same values (arrays element by element) in every field but the
   * platform's own columns and those named.
   */
  static boolean sameValues(Object bean, Object other, String... except) {
    java.util.Set<String> names = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    synchronized (values(bean)) {
      names.addAll(values(bean).keySet());
    }
    synchronized (values(other)) {
      names.addAll(values(other).keySet());
    }
    java.util.List<String> skipped = new java.util.ArrayList<>(java.util.List.of("ID", "PublicID", "BeanVersion", "CreateTime", "CreateUser", "UpdateTime", "UpdateUser", "Retired"));
    java.util.Collections.addAll(skipped, except);
    for (String name : names) {
      if (skipped.stream().noneMatch(name::equalsIgnoreCase) && !java.util.Objects.deepEquals(get(bean, name), get(other, name))) {
        return false;
      }
    }
    return true;
  }

  static void set(Object bean, Object property, Object value) {
    // A link set to a key (the raw value a link has) holds the bean of that key, loaded in the bean's bundle.
    if (property instanceof gw.entity.ILinkPropertyInfo && value instanceof gw.pl.persistence.core.Key && bean instanceof KeyableBean && ((KeyableBean) bean).getBundle() != null) {
      Object linked = ((KeyableBean) bean).getBundle().loadBean((gw.pl.persistence.core.Key) value);
      value = linked != null ? linked : value;
    }
    Map<String, Object> values = VALUES.get(bean);
    Object id = values == null ? null : values.get("ID");
    if (id instanceof gw.pl.persistence.core.Key && !((gw.pl.persistence.core.Key) id).isTemporary()) {
      com.elnovio.pl.system.bundle.EntityBundleImpl.joinOnWrite(bean, (gw.pl.persistence.core.Key) id);
    }
    Object old = VALUES.computeIfAbsent(bean, b -> Collections.synchronizedMap(new TreeMap<>(String.CASE_INSENSITIVE_ORDER))).put(nameOf(property), value);
    if (bean instanceof KeyableBean && (old instanceof KeyableBean || value instanceof KeyableBean)) {
      relink(bean, nameOf(property), old, value);
    }
    // an array holds the beans that link to its owner: a bean set into one links back
    if (bean instanceof KeyableBean && value instanceof KeyableBean[]) {
      for (Object element : (Object[]) value) {
        if (element != null && !(old instanceof Object[] && java.util.Arrays.asList((Object[]) old).contains(element))) {
          com.elnovio._generated.entity.StandInLinks.linkBack(bean, nameOf(property), element);
        }
      }
    }
  }
}
