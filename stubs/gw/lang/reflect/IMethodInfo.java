// Stand-in for the host platform's IMethodInfo: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IMethodInfo {
  private final Method _method;

  public IMethodInfo(Method method) {
    _method = method;
  }

  public IMethodCallHandler getCallHandler() {
    return (ctx, args) -> {
      try {
        _method.setAccessible(true);
        return _method.invoke(ctx, args);
      } catch (InvocationTargetException e) {
        throw ReflectUtil.unwrap(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException("Cannot call " + _method, e);
      }
    };
  }

  public IParameterInfo[] getParameters() {
    return IParameterInfo.of(_method.getParameters());
  }

  public IType getReturnType() {
    return TypeSystem.get(_method.getReturnType());
  }
}
