// Stand-in for the host platform's EntityFlowMaskDefault: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class EntityFlowMaskDefault extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<EntityFlowMaskDefault> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EntityFlowMaskDefault");
  public EntityFlowMaskDefault(Bundle bundle) {
    bundle.add(this);
  }

  public EntityFlowMaskData getDefaultMask() {
    return (EntityFlowMaskData) StandInFieldStore.get(this, "DefaultMask");
  }

  public void setEntityTypeName(String s) {
    StandInFieldStore.set(this, "EntityTypeName", s);
  }
}
