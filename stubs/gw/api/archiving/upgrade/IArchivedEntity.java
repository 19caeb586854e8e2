// Stand-in for the host platform's IArchivedEntity: only the members this code base calls.
package gw.api.archiving.upgrade;

public class IArchivedEntity {
  public void delete() {
  }

  public Object getPropertyValue(String s) {
    return null;
  }

  public boolean hasPropertyValue(String s) {
    return false;
  }

  public boolean isReferencedEntity() {
    return false;
  }

  public void updatePropertyValue(String s, Object o) {
  }
}
