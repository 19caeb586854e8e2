// Stand-in for the host platform's PolicyDriver: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PolicyDriver extends com.elnovio.pl.persistence.code.StandInBean implements PolicyContactRole {
  public static final EntityTypeReference<PolicyDriver> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyDriver");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LICENSESTATEINTERNAL_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Licensestateinternal");

  PolicyDriver() {
  }

  public PolicyDriver(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }
}
