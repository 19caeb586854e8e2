// Stand-in for the host platform's PMLockedEntity: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.type.EntityTypeReference;

public class PMLockedEntity {
  public static EntityTypeReference<PMLockedEntity> TYPE;

  public PMLockedEntity(EntityBundleImpl entityBundleImpl) {
  }

  public String getEntityPublicID() {
    return null;
  }

  public String getEntityType() {
    return null;
  }

  public PMLockedField[] getFields() {
    return null;
  }

  public void setEntityPublicID(String s) {
  }

  public void setEntityType(String s) {
  }
}
