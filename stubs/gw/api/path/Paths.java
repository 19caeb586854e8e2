// Stand-in for the host platform's Paths: only the members this code base calls.
package gw.api.path;

import gw.lang.reflect.features.PropertyReference;

public class Paths {
  public static Object make(PropertyReference propertyReference) {
    return propertyReference;
  }

  public static Object make(PropertyReference propertyReference1, PropertyReference propertyReference2) {
    return propertyReference1.getPropertyName() + "." + propertyReference2.getPropertyName();
  }
}
