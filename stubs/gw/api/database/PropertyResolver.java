// Stand-in for the host platform's PropertyResolver: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class PropertyResolver {
  /** The named property of the entity type, or null where the type has none. */
  public static IEntityPropertyInfo getProperty(Object o, String s) {
    IPropertyInfo property = o instanceof IType && ((IType) o).getTypeInfo() != null ? ((IType) o).getTypeInfo().getProperty(s) : null;
    return property instanceof IEntityPropertyInfo ? (IEntityPropertyInfo) property : null;
  }
}
