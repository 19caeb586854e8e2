// Stand-in for the host platform's generated internal views of the entities: a bean seen through its *Internal interface.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.DelegateLoader;
import entity.KeyableBean;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A stand-in entity that implements its internal interface is its own view. Otherwise the view
 * answers each member from the bean: a member the bean itself has, else a member of one of the
 * program's implementations of the bean (the interface that declares it), else the property the
 * member names (getX/isX read it, getXID the key of the linked bean, setX writes it, addToX and
 * removeFromX change the array).
 */
public final class StandInInternalView {
  private StandInInternalView() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T of(Object bean, Class<T> view) {
    if (bean == null || view.isInstance(bean) || !view.isInterface()) {
      return (T) bean;
    }
    return (T) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] {view}, new Handler((KeyableBean) bean));
  }

  private static final class Handler implements InvocationHandler {
    private final KeyableBean _bean;

    Handler(KeyableBean bean) {
      _bean = bean;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Object[] a = args == null ? new Object[0] : args;
      String name = method.getName();
      if (method.getDeclaringClass() == Object.class) {
        return name.equals("equals") ? (Object) (proxy == a[0] || _bean.equals(a[0])) : method.invoke(_bean, a);
      }
      Method own = find(_bean.getClass(), name, method.getParameterTypes());
      if (own != null) {
        return call(own, _bean, a);
      }
      Class<?> declaring = method.getDeclaringClass();
      if (!declaring.getSimpleName().endsWith("Internal") && !declaring.getName().startsWith("com.elnovio._generated.")) {
        Object delegate = delegate(declaring);
        if (delegate != null) {
          return call(delegate.getClass().getMethod(name, method.getParameterTypes()), delegate, a);
        }
      }
      return property(method, name, a);
    }

    private Object delegate(Class<?> declaring) {
      try {
        return DelegateLoader.implementationOf(_bean, declaring.getName());
      } catch (IllegalStateException e) {
        return null;
      }
    }

    private Object property(Method method, String name, Object[] a) {
      Class<?> type = method.getReturnType();
      if (a.length == 0 && name.startsWith("get") && name.endsWith("ID") && type == gw.pl.persistence.core.Key.class) {
        return StandInLinks.idOf(_bean, name.substring(3, name.length() - 2));
      }
      if (a.length == 0 && (name.startsWith("get") || name.startsWith("is")) && type != void.class) {
        Object value = _bean.getFieldValue(name.substring(name.startsWith("is") ? 2 : 3));
        if (value == null && type.isArray()) {
          return Array.newInstance(type.getComponentType(), 0);
        }
        return value == null ? defaultOf(type) : value;
      }
      if (a.length == 1 && name.startsWith("set")) {
        _bean.setFieldValue(name.substring(3), a[0]);
        return null;
      }
      if (a.length == 1 && name.startsWith("addTo")) {
        StandInLinks.addTo(_bean, name.substring(5), a[0], (Class<Object>) method.getParameterTypes()[0]);
        return null;
      }
      if (a.length == 1 && name.startsWith("removeFrom")) {
        StandInLinks.removeFrom(_bean, name.substring(10), a[0]);
        return null;
      }
      return defaultOf(type);
    }
  }

  private static Method find(Class<?> type, String name, Class<?>[] params) {
    try {
      return type.getMethod(name, params);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  private static Object call(Method m, Object target, Object[] args) throws Throwable {
    try {
      m.setAccessible(true);
      return m.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  private static Object defaultOf(Class<?> type) {
    if (type == boolean.class) {
      return false;
    }
    if (type.isPrimitive() && type != void.class) {
      return type == long.class ? (Object) 0L : type == double.class ? (Object) 0.0 : type == float.class ? (Object) 0f
          : type == char.class ? (Object) '\0' : type == byte.class ? (Object) (byte) 0 : type == short.class ? (Object) (short) 0 : (Object) 0;
    }
    return null;
  }
}
