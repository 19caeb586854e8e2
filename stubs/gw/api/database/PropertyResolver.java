// Stand-in for the host platform's PropertyResolver: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;

public class PropertyResolver {
  public static IEntityPropertyInfo getProperty(Object o, String s) {
    return null;
  }
}
