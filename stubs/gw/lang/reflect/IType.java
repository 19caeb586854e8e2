// Stand-in for the host platform's IType: only the members this code base calls.
package gw.lang.reflect;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.lang.reflect.java.IJavaType;
import java.util.List;
import typekey.BusinessTypeCategory;

public interface IType extends ITypeList, IJavaType, IEntityType {
  default IType getComponentType() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default IType getGenericType() {
    return null;
  }

  default IType[] getInterfaces() {
    return null;
  }

  default String getName() {
    return null;
  }

  default Object getNamespace() {
    return null;
  }

  default IType getParameterizedType(Object o) {
    return null;
  }

  default IType getParameterizedType(IType iType1, IType iType2) {
    return null;
  }

  default IType getParameterizedType(IType iType1, IType iType2, IType iType3) {
    return null;
  }

  default String getRelativeName() {
    return null;
  }

  default Object getTypeFilters() {
    return null;
  }

  default ITypeInfo getTypeInfo() {
    return null;
  }

  default List getTypeKeysByCategory(BusinessTypeCategory businessTypeCategory) {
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
    return null;
  }

  default void setArrayComponent(Comparable[] comparables, int i, Comparable comparable) {
  }
}
