package gw.rating.flow.util;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

/**
 * Type helpers for rate routines: reading the type names stored in routine definitions and
 * telling which types can be looped over.
 */
public class RateflowTypeUtils {

  /**
   * The type of a stored name: a full name, a relative name, or either followed by "[]" for an
   * array. Null for a blank or unknown name.
   */
  public static IType parseType(String typeName) {
    if (typeName == null || typeName.trim().isEmpty()) {
      return null;
    }
    String name = typeName.trim();
    if (name.endsWith("[]")) {
      IType component = parseType(name.substring(0, name.length() - 2));
      if (component == null) {
        return null;
      }
      Class<?> componentClass = TypeSystem.classOf(component);
      return componentClass == null ? null : TypeSystem.get(java.lang.reflect.Array.newInstance(componentClass, 0).getClass());
    }
    IType type = TypeSystem.getByFullNameIfValid(name);
    if (type != null) {
      return type;
    }
    try {
      return TypeSystem.getByRelativeName(name);
    } catch (IllegalArgumentException e) {
      // an unknown name
      return null;
    }
  }

  /**
   * The box type of a primitive type; any other type is returned as it is.
   */
  public static IType getBoxedType(IType type) {
    return type != null && type.isPrimitive() ? TypeSystem.getBoxType(type) : type;
  }

  public static boolean isArray(IType type) {
    return type != null && type.isArray();
  }

  public static boolean isIterable(IType type) {
    return type != null && TypeSystem.get(Iterable.class).isAssignableFrom(type);
  }

  public static boolean isArrayOrIterable(IType type) {
    return isArray(type) || isIterable(type);
  }
}
