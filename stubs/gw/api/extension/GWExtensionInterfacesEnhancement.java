// Stand-in for the host platform's GWExtensionInterfacesEnhancement: only the members this code base calls.
package gw.api.extension;

import gw.lang.reflect.SimpleTypeLazyTypeResolver;

public class GWExtensionInterfacesEnhancement {
  public static Object getImplementation(SimpleTypeLazyTypeResolver simpleTypeLazyTypeResolver) {
    return null;
  }
}
