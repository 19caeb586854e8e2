// Stand-in for the host platform's PolicyHold: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyHold extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PolicyHold> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyHold");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYHOLDCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Policyholdcode");
}
