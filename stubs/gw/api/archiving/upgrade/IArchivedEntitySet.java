// Stand-in for the host platform's IArchivedEntitySet: only the members this code base calls.
package gw.api.archiving.upgrade;

import entity.RIRiskVLContainer;
import gw.util.Pair;
import gw.util.Predicate;
import java.util.Iterator;
import java.util.List;

public class IArchivedEntitySet implements Iterable<IArchivedEntity> {
  public void addProperty(String s, Object o, boolean b) {
  }

  public void addProperty(String s, Object o, boolean b, IArchivedTypekey iArchivedTypekey) {
  }

  public void create(String s, List<Pair<String, Object>> list) {
  }

  public void createEntity() {
  }

  public IArchivedEntity createReferencedEntity(RIRiskVLContainer riRiskVLContainer) {
    return null;
  }

  public void delete() {
  }

  public boolean exists() {
    return false;
  }

  public boolean hasProperty(String s) {
    return false;
  }

  public boolean isEmpty() {
    return false;
  }

  public Iterator<IArchivedEntity> iterator() {
    return null;
  }

  public void removeProperty(String s) {
  }

  public void renameProperty(String s1, String s2) {
  }

  public List<IArchivedEntity> search(Predicate<IArchivedEntity> predicate) {
    return null;
  }

  /**
   * Whether the named property may hold null in the archived documents; the stand-in's may.
   */
  public boolean isPropertyNullable(String propertyName) {
    return true;
  }
}
