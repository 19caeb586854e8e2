// Stand-in for the host platform's DisplayableQueryFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

/**
 * A query filter shown under the given name.
 */
public abstract class DisplayableQueryFilter implements QueryBasedQueryFilter {
  private final String _displayName;

  public DisplayableQueryFilter(String displayName) {
    _displayName = displayName;
  }

  @Override
  public String toString() {
    return _displayName;
  }
}
