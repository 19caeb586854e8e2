// Stand-in for the host platform's ITypeInfo: only the members this code base calls.
// Read by Java reflection from the class behind the type; entity properties from the entity type.
package gw.lang.reflect;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ITypeInfo {
  private final IType _owner;

  public ITypeInfo(IType owner) {
    _owner = owner;
  }

  private Class<?> javaClass() {
    Class<?> c = TypeSystem.classOf(_owner);
    if (c == null) {
      throw new IllegalStateException("No class behind the type " + _owner);
    }
    return c;
  }

  private static boolean matches(Class<?>[] params, IType... types) {
    if (types == null || types.length == 0) {
      return params.length == 0;
    }
    if (params.length != types.length) {
      return false;
    }
    for (int i = 0; i < params.length; i++) {
      Class<?> c = TypeSystem.classOf(types[i]);
      if (c != null && !params[i].isAssignableFrom(c)) {
        return false;
      }
    }
    return true;
  }

  public IConstructorInfo getCallableConstructor(IType... types) {
    return getConstructor(types);
  }

  public IConstructorInfo getConstructor(IType... types) {
    for (Constructor<?> c : javaClass().getDeclaredConstructors()) {
      if (matches(c.getParameterTypes(), types)) {
        return new IConstructorInfo(c);
      }
    }
    return null;
  }

  public List<IConstructorInfo> getConstructors() {
    List<IConstructorInfo> result = new ArrayList<>();
    for (Constructor<?> c : javaClass().getConstructors()) {
      result.add(new IConstructorInfo(c));
    }
    return result;
  }

  public String getDisplayName() {
    return _owner.getDisplayName();
  }

  public IMethodInfo getMethod(String name, IType... types) {
    for (Method m : javaClass().getMethods()) {
      if (m.getName().equals(name) && matches(m.getParameterTypes(), types)) {
        return new IMethodInfo(m);
      }
    }
    return null;
  }

  public String getName() {
    return _owner.getName();
  }

  public IType getOwnersType() {
    return _owner;
  }

  /** The entity properties of an entity type; other types list none. */
  public List<? extends IPropertyInfo> getProperties() {
    List<IEntityPropertyInfo> result = new ArrayList<>();
    if (_owner instanceof IEntityType) {
      for (Iterator<IEntityPropertyInfo> it = ((IEntityType) _owner).getEntityProperties(); it.hasNext(); ) {
        result.add(it.next());
      }
    }
    return result;
  }

  public IPropertyInfo getProperty(String name) {
    for (IPropertyInfo p : getProperties()) {
      if (p.getName().equals(name)) {
        return p;
      }
    }
    return _owner instanceof IEntityType && name != null ? propertyOfGetter(name) : null;
  }

  /**
   * A property of the entity that its stand-in class has a getter for but declares no property
   * reference of: an array, a type key, a link to another entity, or else a column.
   */
  private IPropertyInfo propertyOfGetter(String name) {
    Class<?> type = null;
    for (String getter : new String[]{"get" + name, "is" + name}) {
      try {
        type = javaClass().getMethod(getter).getReturnType();
        break;
      } catch (NoSuchMethodException e) {
        // no getter of that form
      }
    }
    if (type == null) {
      return null;
    }
    if (type.isArray() && type.getComponentType().getName().startsWith("entity.")) {
      return new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache<>(_owner, name).get();
    }
    if (gw.entity.TypeKey.class.isAssignableFrom(type)) {
      return new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache<>(_owner, name).get();
    }
    if (type.getName().startsWith("entity.")) {
      return new com.elnovio.commons.metadata.types.LinkPropertyInfoCache<>(_owner, name).get();
    }
    return new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache<>(_owner, name).get();
  }
}
