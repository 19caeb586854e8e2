// Stand-in for the host platform's IPropertyInfo: only the members this code base calls.
package gw.lang.reflect;

public interface IPropertyInfo {
  default IPropertyAccessor getAccessor() {
    return null;
  }

  default IType getFeatureType() {
    return null;
  }

  default String getName() {
    return null;
  }

  default String getDisplayName() {
    return getName();
  }

  default IType getOwnersType() {
    return null;
  }

  default boolean isStatic() {
    return false;
  }

  default boolean isWritable() {
    return false;
  }
}
