// Stand-in for the host platform's IConstructorInfo: only the members this code base calls.
package gw.lang.reflect;

public class IConstructorInfo {
  public IConstructorHandler getConstructor() {
    return null;
  }

  public IParameterInfo[] getParameters() {
    return null;
  }
}
