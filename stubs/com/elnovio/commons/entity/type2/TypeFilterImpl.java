// Stand-in for the host platform's TypeFilterImpl: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.ITypeFilter;

public class TypeFilterImpl<T> implements ITypeFilter {
  public TypeFilterImpl(String s1, String s2) {
  }
}
