// Stand-in for the host platform's PMLockedField: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class PMLockedField implements KeyableBean {
  public static final EntityTypeReference<PMLockedField> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PMLockedField");
  public PMLockedField(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  public String getFieldName() {
    return (String) StandInFieldStore.get(this, "FieldName");
  }

  public String getFieldValue() {
    return (String) StandInFieldStore.get(this, "FieldValue");
  }

  public void setFieldName(String s) {
    StandInFieldStore.set(this, "FieldName", s);
  }

  public void setFieldValue(String s) {
    StandInFieldStore.set(this, "FieldValue", s);
  }

  public void setPMLockedEntity(PMLockedEntity pmLockedEntity) {
    StandInFieldStore.set(this, "PMLockedEntity", pmLockedEntity);
  }
}
