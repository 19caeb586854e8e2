// Stand-in for the host platform's PMPatternActivationEntity: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PMPatternActivationEntity extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PMPatternActivationEntity> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PMPatternActivationEntity");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ACTIVATIONTIMESTAMP_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ActivationTimestamp");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PATTERNENTITYTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PatternEntityType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PATTERNPUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PatternPublicID");

  public java.util.Date getActivationTimestamp() {
    return (java.util.Date) StandInFieldStore.get(this, "ActivationTimestamp");
  }

  public String getPatternEntityType() {
    return (String) StandInFieldStore.get(this, "PatternEntityType");
  }

  public String getPatternPublicID() {
    return (String) StandInFieldStore.get(this, "PatternPublicID");
  }
}
