// Stand-in for the host platform's BeanBasedQueryFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

import gw.lang.reflect.IType;

public interface BeanBasedQueryFilter {
  /**
   * Whether the bean passes this filter, tested in memory.
   */
  boolean applyFilter(Object bean);

  default IType getIntrinsicType() {
    return null;
  }
}
