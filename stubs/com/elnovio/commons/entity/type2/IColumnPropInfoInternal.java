// Stand-in for the host platform's IColumnPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

public interface IColumnPropInfoInternal {
  /**
   * The column that holds the linguistic (search) form of this column's values; the stand-in
   * searches the column itself.
   */
  default gw.entity.IColumnPropertyInfo getLinguisticDenormColumn() {
    return this instanceof gw.entity.IColumnPropertyInfo ? (gw.entity.IColumnPropertyInfo) this : null;
  }

  default boolean hasLocalization() {
    return false;
  }

  default boolean isScalable() {
    return false;
  }

  default boolean allowNullValue() {
    return true;
  }
}
