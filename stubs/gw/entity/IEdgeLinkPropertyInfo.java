// Stand-in for the host platform's IEdgeLinkPropertyInfo: only the members this code base calls.
package gw.entity;

public interface IEdgeLinkPropertyInfo extends ILinkPropertyInfo {
  default ILinkPropertyInfo getForeignEntityLinkProperty() {
    return null;
  }

  default IEntityType getJoinTableType() {
    return null;
  }

  default ILinkPropertyInfo getOwnerLinkProperty() {
    return null;
  }
}
