// Stand-in for the host platform's PolicyPolicyDivide: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * Registers itself in the given bundle; setFieldValue stores through StandInFieldStore and, unlike
 * the platform's, accepts only a Policy value.
 */
public class PolicyPolicyDivide extends com.elnovio._generated.entity.PolicyPolicyDivideInternal implements KeyableBean {
  public static final EntityTypeReference<PolicyPolicyDivide> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPolicyDivide");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> DIVIDEDPOLICY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Dividedpolicy");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEPOLICY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Sourcepolicy");

  public PolicyPolicyDivide(Bundle bundle) {
    bundle.add(this);
  }

  public void setFieldValue(Object o, Policy policy) {
    StandInFieldStore.set(this, o, policy);
  }
}
