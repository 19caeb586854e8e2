// Stand-in for the host platform's BaseFeatureInfo: a feature (property, method) of a type.
package gw.lang.reflect;

public class BaseFeatureInfo {
  private final IType _ownersType;

  public BaseFeatureInfo() {
    this(null);
  }

  public BaseFeatureInfo(IType ownersType) {
    _ownersType = ownersType;
  }

  public IType getOwnersType() {
    return _ownersType;
  }
}
