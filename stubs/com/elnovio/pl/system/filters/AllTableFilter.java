// Stand-in for the host platform's AllTableFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

import com.elnovio.pl.system.locale.DisplayKey;

/**
 * A table filter that passes every row.
 */
public class AllTableFilter extends DisplayableTableFilter {
  protected AllTableFilter(DisplayKey name) {
    super(name);
  }

  public boolean applyFilter(Object bean) {
    return true;
  }
}
