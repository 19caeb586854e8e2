// Stand-in for the host platform's FormPattern: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface FormPattern extends KeyableBean {
  EntityTypeReference<FormPattern> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormPattern");
  EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  EntityPropertyInfoReference<IArrayPropertyInfo> LOOKUPS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Lookups");

  default String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  default FormPatternCoveragePartType[] getFormPatternCoveragePartTypes() {
    return StandInFieldStore.array(this, "FormPatternCoveragePartTypes", FormPatternCoveragePartType.class);
  }

  default FormPatternJob[] getFormPatternJobs() {
    return StandInFieldStore.array(this, "FormPatternJobs", FormPatternJob.class);
  }

  default FormPatternProduct[] getFormPatternProducts() {
    return StandInFieldStore.array(this, "FormPatternProducts", FormPatternProduct.class);
  }

  default typekey.FormInferenceTime getInferenceTime() {
    return (typekey.FormInferenceTime) StandInFieldStore.get(this, "InferenceTime");
  }

  default FormPatternLookup[] getLookups() {
    return StandInFieldStore.array(this, "Lookups", FormPatternLookup.class);
  }

  default String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements FormPattern {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }

  /** The commit's callbacks and a removal reach the program's implementation. */
  default void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  default void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }

  default void removed() {
    StandInDelegates.callback(this, "removed");
  }
}
