// Stand-in for the host platform's PropertyReference: only the members this code base calls.
package gw.lang.reflect.features;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class PropertyReference {
  private final IType _ownersType;
  private final String _name;

  public PropertyReference(IType ownersType, String name) {
    _ownersType = ownersType;
    _name = name;
  }

  public IType getOwnersType() {
    return _ownersType;
  }

  public String getPropertyName() {
    return _name;
  }

  public IPropertyInfo getPropertyInfo() {
    return _ownersType == null || _ownersType.getTypeInfo() == null ? null : _ownersType.getTypeInfo().getProperty(_name);
  }
}
