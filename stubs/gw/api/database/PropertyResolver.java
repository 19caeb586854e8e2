// Stand-in for the host platform's PropertyResolver: only the members this code base calls.
package gw.api.database;

import com.elnovio.commons.metadata.types.ArrayPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.TypeSystem;

import java.lang.reflect.Method;

public class PropertyResolver {
  /** The property of that name on the entity type: an array, link or column property as its getter returns. */
  public static IEntityPropertyInfo getProperty(Object o, String s) {
    Class<?> owner = TypeSystem.classOf(o instanceof gw.lang.reflect.IType ? (gw.lang.reflect.IType) o : null);
    Class<?> type = null;
    for (Method m : owner == null ? new Method[0] : owner.getMethods()) {
      if (m.getParameterCount() == 0 && m.getName().equals("get" + s)) {
        type = m.getReturnType();
      }
    }
    if (type != null && type.isArray()) {
      return new ArrayPropertyInfoCache<>(o, s).get();
    }
    if (type != null && entity.KeyableBean.class.isAssignableFrom(type)) {
      return (IEntityPropertyInfo) new LinkPropertyInfoCache<>(o, s).get();
    }
    return (IEntityPropertyInfo) new ColumnPropertyInfoCache<>(o, s).get();
  }
}
