// Stand-in for the host platform's IType: only the members this code base calls.
package gw.lang.reflect;

import java.util.List;

public interface IType {
  default IType getComponentType() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default IType getGenericType() {
    return null;
  }

  default IType getSupertype() {
    return null;
  }

  default IType[] getInterfaces() {
    return null;
  }

  default String getName() {
    return null;
  }

  default String getNamespace() {
    String n = getName();
    int i = n == null ? -1 : n.lastIndexOf('.');
    return i < 0 ? null : n.substring(0, i);
  }

  /** Type arguments are erased: the parameterized type is this raw type. */
  default IType getParameterizedType(Object o) {
    return this;
  }

  /** Type arguments are erased: the parameterized type is this raw type. */
  default IType getParameterizedType(IType iType1, IType iType2) {
    return this;
  }

  /** Type arguments are erased: the parameterized type is this raw type. */
  default IType getParameterizedType(IType iType1, IType iType2, IType iType3) {
    return this;
  }

  default String getRelativeName() {
    return null;
  }

  default ITypeInfo getTypeInfo() {
    return null;
  }

  default boolean isArray() {
    return false;
  }

  default boolean isAssignableFrom(IType iType) {
    return false;
  }

  default boolean isEnum() {
    return false;
  }

  default boolean isParameterizedType() {
    return false;
  }

  default boolean isPrimitive() {
    return false;
  }

  default Object makeArrayInstance(int i) {
    try {
      return java.lang.reflect.Array.newInstance(Class.forName(getName()), i);
    } catch (ClassNotFoundException | RuntimeException e) {
      return new Object[i];
    }
  }

  default void setArrayComponent(Object array, int i, Object value) {
    java.lang.reflect.Array.set(array, i, value);
  }
}
