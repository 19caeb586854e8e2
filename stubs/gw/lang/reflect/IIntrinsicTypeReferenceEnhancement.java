// Stand-in for the host platform's IIntrinsicTypeReferenceEnhancement: only the members this code base calls.
package gw.lang.reflect;

public class IIntrinsicTypeReferenceEnhancement {
  public static IType getType(IPropertyInfo iPropertyInfo) {
    return null;
  }
}
