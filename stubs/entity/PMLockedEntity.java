// Stand-in for the host platform's PMLockedEntity: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.type.EntityTypeReference;

public class PMLockedEntity extends com.elnovio._generated.entity.PMLockedEntityInternal implements KeyableBean {
  public static final EntityTypeReference<PMLockedEntity> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PMLockedEntity");

  public PMLockedEntity(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  public String getEntityPublicID() {
    return (String) StandInFieldStore.get(this, "EntityPublicID");
  }

  public String getEntityType() {
    return (String) StandInFieldStore.get(this, "EntityType");
  }

  public PMLockedField[] getFields() {
    return StandInFieldStore.array(this, "Fields", PMLockedField.class);
  }

  public void setEntityPublicID(String s) {
    StandInFieldStore.set(this, "EntityPublicID", s);
  }

  public void setEntityType(String s) {
    StandInFieldStore.set(this, "EntityType", s);
  }
}
