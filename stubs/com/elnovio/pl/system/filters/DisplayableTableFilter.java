// Stand-in for the host platform's DisplayableTableFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

import com.elnovio.pl.system.locale.DisplayKey;

/**
 * An in-memory filter of table rows shown under the given display key.
 */
public abstract class DisplayableTableFilter implements BeanBasedQueryFilter {
  private final DisplayKey _name;

  protected DisplayableTableFilter(DisplayKey name) {
    _name = name;
  }

  @Override
  public String toString() {
    return _name.localize();
  }
}
