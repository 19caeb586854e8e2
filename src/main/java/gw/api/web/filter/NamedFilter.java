/*
 * Wraps one query filter, or an array of them, in a CompositionFilter whose displayed name is
 * either a DisplayKey or a literal string.
 */
package gw.api.web.filter;

import com.elnovio.pl.system.filters.CompositionFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

public class NamedFilter extends CompositionFilter {
  /**
   * The literal name given to the string constructors; it stays null for the DisplayKey
   * constructors.
   */
  private String _displayKey;

  public NamedFilter(final DisplayKey displayKey, final QueryBasedQueryFilter filter) {
    super(displayKey, new QueryBasedQueryFilter[]{filter});
  }

  public NamedFilter(final DisplayKey displayKey, final QueryBasedQueryFilter filter, final Object[] parameterValues) {
    super(displayKey, new QueryBasedQueryFilter[]{filter}, parameterValues);
  }

  public NamedFilter(final String displayString, final QueryBasedQueryFilter filter) {
    // The string constructors still pass the superclass a fixed DisplayKey, but toString returns
    // displayString instead whenever it is non-null.
    super(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Created7Days"), new QueryBasedQueryFilter[]{filter});
    _displayKey = displayString;
  }

  public NamedFilter(final String displayString, final QueryBasedQueryFilter filter, final Object[] parameterValues) {
    super(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Created7Days"), new QueryBasedQueryFilter[]{filter}, parameterValues);
    _displayKey = displayString;
  }

  public NamedFilter(final String displayString, final QueryBasedQueryFilter[] filter) {
    super(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Created7Days"), filter);
    _displayKey = displayString;
  }

  public String getName() {
    return toString();
  }

  @Override
  public String toString() {
    // A null literal name, including a null displayString passed in, falls back to the superclass
    // text.
    if (_displayKey == null) {
      return super.toString();
    } else {
      return _displayKey;
    }
  }
}
