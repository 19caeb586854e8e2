// Stand-in for the host platform's EntityFlowMaskData: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public interface EntityFlowMaskData extends KeyableBean {
  EntityTypeReference<EntityFlowMaskData> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EntityFlowMaskData");

  default EntityFlowMaskDefault getDefault() {
    return (EntityFlowMaskDefault) StandInFieldStore.get(this, "Default");
  }

  default String getEntityTypeName() {
    return (String) StandInFieldStore.get(this, "EntityTypeName");
  }

  default String getMaskIdentifiersEncoding() {
    return (String) StandInFieldStore.get(this, "MaskIdentifiersEncoding");
  }

  default String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  default void setDefault(EntityFlowMaskDefault entityFlowMaskDefault) {
    StandInFieldStore.set(this, "Default", entityFlowMaskDefault);
  }

  default void setEntityTypeName(String s) {
    StandInFieldStore.set(this, "EntityTypeName", s);
  }

  default void setMaskIdentifiersEncoding(String s) {
    StandInFieldStore.set(this, "MaskIdentifiersEncoding", s);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements EntityFlowMaskData {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
