// Stand-in for the host platform's array links of a bean: adding and removing an element of an array property.
package com.elnovio.pl.system.entity.proxy;

import entity.KeyableBean;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.TypeSystem;

import java.lang.reflect.Array;

/**
 * An element added to a bean's array joins the array and links back to the bean through its
 * foreign key, named after the entity that declares the array (Job.Periods: PolicyPeriod.Job).
 */
final class StandInArrays {
  private StandInArrays() {
  }

  static void add(Object owner, Object property, Object element) {
    IEntityPropertyInfo info = (IEntityPropertyInfo) property;
    KeyableBean bean = (KeyableBean) owner;
    Object current = bean.getFieldValue(info.getName());
    int length = current == null ? 0 : Array.getLength(current);
    for (int i = 0; i < length; i++) {
      if (Array.get(current, i) == element) {
        return;
      }
    }
    Class<?> elementType = current != null ? current.getClass().getComponentType() : TypeSystem.classOf(info.getFeatureType()).getComponentType();
    Object grown = Array.newInstance(elementType, length + 1);
    if (current != null) {
      System.arraycopy(current, 0, grown, 0, length);
    }
    Array.set(grown, length, element);
    bean.setFieldValue(info.getName(), grown);
    ((KeyableBean) element).setFieldValue(TypeSystem.classOf(info.getOwnersType()).getSimpleName(), owner);
  }

  static boolean remove(Object owner, Object property, Object element) {
    IEntityPropertyInfo info = (IEntityPropertyInfo) property;
    KeyableBean bean = (KeyableBean) owner;
    Object current = bean.getFieldValue(info.getName());
    int length = current == null ? 0 : Array.getLength(current);
    for (int i = 0; i < length; i++) {
      if (Array.get(current, i) == element) {
        Object shrunk = Array.newInstance(current.getClass().getComponentType(), length - 1);
        System.arraycopy(current, 0, shrunk, 0, i);
        System.arraycopy(current, i + 1, shrunk, i, length - i - 1);
        bean.setFieldValue(info.getName(), shrunk);
        return true;
      }
    }
    return false;
  }
}
