// Stand-in for the host platform's IConstructorInfo: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.Constructor;

public class IConstructorInfo {
  private final Constructor<?> _constructor;

  public IConstructorInfo(Constructor<?> constructor) {
    _constructor = constructor;
  }

  public IConstructorHandler getConstructor() {
    return new IConstructorHandler(_constructor);
  }

  public IParameterInfo[] getParameters() {
    return IParameterInfo.of(_constructor.getParameters());
  }
}
