// Stand-in for the host platform's GWIQueryBuilderCoreEnhancement: only the members this code base calls.
package gw.api.database;

import gw.lang.reflect.features.PropertyReference;

public class GWIQueryBuilderCoreEnhancement {
  public static Table join(Restriction restriction, PropertyReference propertyReference) {
    return null;
  }
}
