// Stand-in for the host platform's IConstructorInfo: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.Constructor;

public class IConstructorInfo {
  private final Constructor<?> _constructor;
  private final Object[] _leadingArgs;

  public IConstructorInfo(Constructor<?> constructor) {
    this(constructor, new Object[0]);
  }

  private IConstructorInfo(Constructor<?> constructor, Object[] leadingArgs) {
    _constructor = constructor;
    _leadingArgs = leadingArgs;
  }

  /** This constructor with the given arguments (a generic class's type resolvers) passed first. */
  IConstructorInfo withLeadingArguments(Object[] leadingArgs) {
    return new IConstructorInfo(_constructor, leadingArgs);
  }

  public IConstructorHandler getConstructor() {
    return new IConstructorHandler(_constructor, _leadingArgs);
  }

  public IParameterInfo[] getParameters() {
    return IParameterInfo.of(_constructor.getParameters());
  }
}
