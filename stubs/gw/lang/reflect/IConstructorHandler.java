// Stand-in for the host platform's IConstructorHandler: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class IConstructorHandler {
  private final Constructor<?> _constructor;

  public IConstructorHandler(Constructor<?> constructor) {
    _constructor = constructor;
  }

  public Object newInstance(Object... args) {
    try {
      _constructor.setAccessible(true);
      return _constructor.newInstance(args == null ? new Object[0] : args);
    } catch (InvocationTargetException e) {
      throw ReflectUtil.unwrap(e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot construct " + _constructor.getDeclaringClass().getName(), e);
    }
  }
}
