// Stand-in for the host platform's ITypekeyPropertyInfo: only the members this code base calls.
package gw.entity;

public interface ITypekeyPropertyInfo extends IColumnPropertyInfo {
  default boolean allowNullValue() {
    return true;
  }
}
