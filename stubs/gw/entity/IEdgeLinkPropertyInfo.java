// Stand-in for the host platform's IEdgeLinkPropertyInfo: only the members this code base calls.
package gw.entity;

public class IEdgeLinkPropertyInfo {
  public Object getForeignEntityLinkProperty() {
    return null;
  }

  public IEntityType getJoinTableType() {
    return null;
  }

  public Object getOwnerLinkProperty() {
    return null;
  }
}
