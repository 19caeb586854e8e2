// Stand-in for the host platform's IRMethodCallExpressionCompiler: only the members this code base calls.
package gw.internal.gosu.ir.compiler.bytecode.expression;

import gw.rating.rtm.RateBookExportWorkQueue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IRMethodCallExpressionCompiler {
  /** A structural proxy: each call of the interface runs the object's public method of that name and parameter types. */
  public static RateBookExportWorkQueue.ExportWriter constructProxy(Object o, Class<RateBookExportWorkQueue.ExportWriter> clazz) {
    return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
      Method target = o.getClass().getMethod(method.getName(), method.getParameterTypes());
      try {
        return target.invoke(o, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    }));
  }
}
