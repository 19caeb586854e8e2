// Stand-in for the host platform's IParameterInfo: only the members this code base calls.
package gw.lang.reflect;

import java.lang.reflect.Parameter;

public class IParameterInfo {
  private final Parameter _parameter;

  public IParameterInfo(Parameter parameter) {
    _parameter = parameter;
  }

  static IParameterInfo[] of(Parameter[] parameters) {
    IParameterInfo[] infos = new IParameterInfo[parameters.length];
    for (int i = 0; i < parameters.length; i++) {
      infos[i] = new IParameterInfo(parameters[i]);
    }
    return infos;
  }

  public IType getFeatureType() {
    return TypeSystem.get(_parameter.getType());
  }

  public String getName() {
    return _parameter.getName();
  }
}
