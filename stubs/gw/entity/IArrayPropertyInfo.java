// Stand-in for the host platform's IArrayPropertyInfo: only the members this code base calls.
package gw.entity;

public interface IArrayPropertyInfo extends IEntityPropertyInfo {
  default IEntityType getComponentEntityType() {
    return null;
  }

  default boolean isEdgeFKArray() {
    return false;
  }
}
