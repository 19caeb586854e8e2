// Stand-in for the host platform's foreign-key columns of the stand-in entities' internal interfaces.
package com.elnovio._generated.entity;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

/** The ID a bean's link column holds: the key of the linked bean, else the ID set on the column itself. */
public final class StandInLinks {
  private StandInLinks() {
  }

  /** Appends the element to the bean's array property, as adding to an array link does: an array holds a bean once. */
  static <T> void addTo(Object bean, String array, T element, Class<T> elementType) {
    Object current = ((KeyableBean) bean).getFieldValue(array);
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
    ((KeyableBean) bean).setFieldValue(array, grown);
    linkBack(bean, array, element);
  }

  /**
   * The element links back to the bean that holds it, through the foreign key named after the
   * entity that declares the array (Policy.Jobs: Job.Policy; AccountContact.Roles: Role.AccountContact),
   * or else through the element's one link to that entity (ImpactTestingTestCase.Periods: TestCase),
   * or, of several, the one named for the array (RateTableDefinition.Factors: DefinitionForFactor).
   */
  public static void linkBack(Object bean, String array, Object element) {
    java.util.Deque<Class<?>> types = new java.util.ArrayDeque<>();
    types.add(bean.getClass());
    while (!types.isEmpty()) {
      Class<?> type = types.poll();
      if (type.getPackage() != null && type.getPackage().getName().equals("entity")) {
        for (java.lang.reflect.Method m : type.getDeclaredMethods()) {
          if ((m.getName().equalsIgnoreCase("get" + array) || m.getName().equalsIgnoreCase("get" + array + "_2")) && m.getParameterCount() == 0) {
            ((entity.KeyableBean) element).setFieldValue(linkTo(element, type, array), bean);
            return;
          }
        }
      }
      if (type.getSuperclass() != null) {
        types.add(type.getSuperclass());
      }
      types.addAll(java.util.Arrays.asList(type.getInterfaces()));
    }
  }

  /** The foreign key by which the element links back to the owner's array (see linkBack). */
  public static String linkTo(Object element, Class<?> owner, String array) {
    java.util.List<String> links = new java.util.ArrayList<>();
    for (java.lang.reflect.Method m : element.getClass().getMethods()) {
      if (m.getName().startsWith("get") && m.getParameterCount() == 0 && m.getReturnType() == owner) {
        links.add(m.getName().substring(3));
      }
    }
    if (links.size() > 1 && !links.contains(owner.getSimpleName())) {
      links.removeIf(link -> !link.toLowerCase().endsWith(array.toLowerCase().replaceFirst("s$", "")));
    }
    return links.size() != 1 || links.contains(owner.getSimpleName()) ? owner.getSimpleName() : links.get(0);
  }

  /** Takes the element out of the bean's array property. */
  static void removeFrom(Object bean, String array, Object element) {
    Object current = ((KeyableBean) bean).getFieldValue(array);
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
    ((KeyableBean) bean).setFieldValue(array, kept.toArray((Object[]) java.lang.reflect.Array.newInstance(current.getClass().getComponentType(), 0)));
  }

  /** An array link's elements: an array link never set reads as an empty array. */
  @SuppressWarnings("unchecked")
  static <T> T[] array(Object bean, String array, Class<T> elementType) {
    Object value = ((KeyableBean) bean).getFieldValue(array);
    return value != null ? (T[]) value : (T[]) java.lang.reflect.Array.newInstance(elementType, 0);
  }

  static Key idOf(Object bean, String link) {
    Object linked = ((KeyableBean) bean).getFieldValue(link);
    if (linked instanceof KeyableBean) {
      return ((KeyableBean) linked).getID();
    }
    return (Key) ((KeyableBean) bean).getFieldValue(link + "ID");
  }

  static Object get(Object bean, String property) {
    return ((KeyableBean) bean).getFieldValue(property);
  }

  static void set(Object bean, String property, Object value) {
    ((KeyableBean) bean).setFieldValue(property, value);
  }

  /** The branch (policy period) the bean belongs to: the bean itself when it is one. */
  static entity.PolicyPeriod branchOf(Object bean) {
    if (bean instanceof entity.PolicyPeriod) {
      return (entity.PolicyPeriod) bean;
    }
    return bean instanceof entity.EffDated ? (entity.PolicyPeriod) ((entity.EffDated) bean).getBranchUntyped() : null;
  }

  /** A new bean made in the bundle of the bean it belongs to. */
  static <T> T newIn(Object owner, T bean) {
    gw.pl.persistence.core.Bundle bundle = ((KeyableBean) owner).getBundle();
    return bundle == null ? bean : bundle.add(bean);
  }
}
