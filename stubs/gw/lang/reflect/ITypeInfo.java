// Stand-in for the host platform's ITypeInfo: only the members this code base calls.
package gw.lang.reflect;

import java.util.List;

public class ITypeInfo {
  public IConstructorInfo getCallableConstructor() {
    return null;
  }

  public Object getCallableConstructor(IType[] iTypes) {
    return null;
  }

  public Object getConstructor() {
    return null;
  }

  public IConstructorInfo getConstructor(IType[] iTypes) {
    return null;
  }

  public List getConstructors() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public IMethodInfo getMethod(String s, IType iType) {
    return null;
  }

  public String getName() {
    return null;
  }

  public IType getOwnersType() {
    return null;
  }

  public List<? extends IPropertyInfo> getProperties() {
    return null;
  }

  public IPropertyInfo getProperty(String s) {
    return null;
  }
}
