// Stand-in for the host platform's PMLockedField: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class PMLockedField extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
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

  /** Setting the foreign key also puts the field into the entity's Fields array, as the bean graph does. */
  public void setPMLockedEntity(PMLockedEntity pmLockedEntity) {
    StandInFieldStore.set(this, "PMLockedEntity", pmLockedEntity);
    if (pmLockedEntity != null) {
      PMLockedField[] fields = pmLockedEntity.getFields();
      PMLockedField[] added = fields == null ? new PMLockedField[1] : java.util.Arrays.copyOf(fields, fields.length + 1);
      added[added.length - 1] = this;
      StandInFieldStore.set(pmLockedEntity, "Fields", added);
    }
  }
}
