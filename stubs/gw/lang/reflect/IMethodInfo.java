// Stand-in for the host platform's IMethodInfo: only the members this code base calls.
package gw.lang.reflect;

public class IMethodInfo {
  public Object getCallHandler() {
    return null;
  }

  public IParameterInfo[] getParameters() {
    return null;
  }

  public IType getReturnType() {
    return null;
  }
}
