// Stand-in for the host platform's TypeFilterImpl: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.ITypeFilter;

/** A filter of a typelist: the keys that the typelist's filter of that name (in any case) lists. */
public class TypeFilterImpl<T> implements ITypeFilter {
  private final String _typeList;
  private final String _name;

  public TypeFilterImpl(String s1, String s2) {
    _typeList = s1;
    _name = s2;
  }

  @Override
  public java.util.List getTypeKeys() {
    gw.entity.ITypeList<?> list = (gw.entity.ITypeList<?>) gw.lang.reflect.TypeSystem.getByFullName("typekey." + _typeList);
    for (com.elnovio.commons.typelist.TypeFilter filter : list.getTypeFilters()) {
      if (filter.getName().equalsIgnoreCase(_name)) {
        return list.getTypeKeysByFilterName(filter.getName());
      }
    }
    throw new IllegalArgumentException("No type filter " + _name + " on typelist " + _typeList);
  }
}
