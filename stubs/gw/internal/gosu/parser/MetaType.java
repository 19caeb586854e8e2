// Stand-in for the host platform's MetaType: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;

// The type of types: a value of MetaType.get(T) is the type T itself.
public class MetaType implements IType {
  private final IType _type;

  private MetaType(IType type) {
    _type = type;
  }

  public static IType get(IType iType) {
    return new MetaType(iType);
  }

  public IType getType() {
    return _type;
  }

  @Override
  public String getName() {
    return IType.class.getName();
  }

  @Override
  public String getRelativeName() {
    return "Type";
  }

  @Override
  public boolean isAssignableFrom(IType iType) {
    return iType instanceof MetaType;
  }
}
