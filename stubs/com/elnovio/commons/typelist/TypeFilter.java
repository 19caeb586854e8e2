// Stand-in for the host platform's TypeFilter: only the members this code base calls.
package com.elnovio.commons.typelist;

/**
 * A named filter of a typelist. Which type keys a filter holds is read by the type list from the
 * stand-in's typefilters.properties.
 */
public class TypeFilter {
  private final String _name;

  public TypeFilter() {
    this(null);
  }

  public TypeFilter(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
