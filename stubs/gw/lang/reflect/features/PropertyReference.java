// Stand-in for the host platform's PropertyReference: only the members this code base calls.
package gw.lang.reflect.features;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class PropertyReference {
  public PropertyReference(IType iType, String s) {
  }

  public IPropertyInfo getPropertyInfo() {
    return null;
  }
}
