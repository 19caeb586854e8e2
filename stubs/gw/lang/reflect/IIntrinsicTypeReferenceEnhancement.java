// Stand-in for the host platform's IIntrinsicTypeReferenceEnhancement: only the members this code base calls.
package gw.lang.reflect;

public class IIntrinsicTypeReferenceEnhancement {
  /** The type of the property's value. */
  public static IType getType(IPropertyInfo iPropertyInfo) {
    return iPropertyInfo == null ? null : iPropertyInfo.getFeatureType();
  }
}
