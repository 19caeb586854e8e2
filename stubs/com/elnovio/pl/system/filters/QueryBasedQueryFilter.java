// Stand-in for the host platform's QueryBasedQueryFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

public interface QueryBasedQueryFilter extends BeanBasedQueryFilter {
  default boolean applyFilter(Object obj) {
    return false;
  }
}
