// Stand-in for the host platform's RuleHead: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RuleHead extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RuleHead> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RuleHead");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> HEADVERSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Headversion");

  public void setHeadVersion(RuleVersion ruleVersion) {
    StandInFieldStore.set(this, "Headversion", ruleVersion);
  }
}
