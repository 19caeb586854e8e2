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
  EntityPropertyInfoReference<IArrayPropertyInfo> LOOKUPS_PROP = null;

  default String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  default Iterable<FormPatternCoveragePartType> getFormPatternCoveragePartTypes() {
    return (Iterable<FormPatternCoveragePartType>) StandInFieldStore.get(this, "FormPatternCoveragePartTypes");
  }

  default Iterable<FormPatternJob> getFormPatternJobs() {
    return (Iterable<FormPatternJob>) StandInFieldStore.get(this, "FormPatternJobs");
  }

  default Iterable<FormPatternProduct> getFormPatternProducts() {
    return (Iterable<FormPatternProduct>) StandInFieldStore.get(this, "FormPatternProducts");
  }

  default typekey.FormInferenceTime getInferenceTime() {
    return (typekey.FormInferenceTime) StandInFieldStore.get(this, "InferenceTime");
  }

  default FormPatternLookup[] getLookups() {
    return (FormPatternLookup[]) StandInFieldStore.get(this, "Lookups");
  }

  default String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
