// Stand-in for the host platform's IConstructorHandler: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class IConstructorHandler {
  private final Constructor<?> _constructor;
  private final Object[] _leadingArgs;

  public IConstructorHandler(Constructor<?> constructor) {
    this(constructor, new Object[0]);
  }

  IConstructorHandler(Constructor<?> constructor, Object[] leadingArgs) {
    _constructor = constructor;
    _leadingArgs = leadingArgs;
  }

  public Object newInstance(Object... args) {
    if (_leadingArgs.length > 0) {
      Object[] all = new Object[_leadingArgs.length + (args == null ? 0 : args.length)];
      System.arraycopy(_leadingArgs, 0, all, 0, _leadingArgs.length);
      if (args != null) {
        System.arraycopy(args, 0, all, _leadingArgs.length, args.length);
      }
      args = all;
    }
    try {
      _constructor.setAccessible(true);
      Object instance = _constructor.newInstance(args == null ? new Object[0] : args);
      // An entity made with no arguments is made in the current bundle, as new beans are.
      if (instance instanceof entity.KeyableBean && _constructor.getParameterCount() == 0) {
        gw.transaction.Transaction.getCurrent().add(instance);
      }
      return instance;
    } catch (InvocationTargetException e) {
      throw ReflectUtil.unwrap(e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot construct " + _constructor.getDeclaringClass().getName(), e);
    }
  }
}
