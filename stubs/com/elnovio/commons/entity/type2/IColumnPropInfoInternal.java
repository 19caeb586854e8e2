// Stand-in for the host platform's IColumnPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

public interface IColumnPropInfoInternal {
  default boolean hasLocalization() {
    return false;
  }
}
