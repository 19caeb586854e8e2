// Stand-in for the host platform's PolicyPolicyRewrite: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

/**
 * Registers itself in the given bundle; setFieldValue stores through StandInFieldStore and, unlike
 * the platform's, accepts only a Policy value.
 */
public class PolicyPolicyRewrite extends com.elnovio._generated.entity.PolicyPolicyRewriteInternal implements KeyableBean {
  public static final EntityTypeReference<PolicyPolicyRewrite> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPolicyRewrite");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> REWRITTENPOLICY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Rewrittenpolicy");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> SOURCEPOLICY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Sourcepolicy");

  public PolicyPolicyRewrite(Bundle bundle) {
    bundle.add(this);
  }

  public void setFieldValue(Object o, Policy policy) {
    StandInFieldStore.set(this, o, policy);
  }
}
