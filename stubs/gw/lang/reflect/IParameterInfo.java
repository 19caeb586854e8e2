// Stand-in for the host platform's IParameterInfo: only the members this code base calls.
package gw.lang.reflect;

public class IParameterInfo {
  public IType getFeatureType() {
    return null;
  }

  public String getName() {
    return null;
  }
}
