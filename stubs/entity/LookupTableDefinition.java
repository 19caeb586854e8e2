// Stand-in for the host platform's LookupTableDefinition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface LookupTableDefinition extends KeyableBean {
  EntityTypeReference<LookupTableDefinition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LookupTableDefinition");

  default String getSourceTable() {
    return (String) StandInFieldStore.get(this, "SourceTable");
  }

  default Boolean getEntityBackedLookupTable() {
    return (Boolean) StandInFieldStore.get(this, "EntityBackedLookupTable");
  }

  default String getTableCode() {
    return (String) StandInFieldStore.get(this, "TableCode");
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements LookupTableDefinition {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
