// Stand-in for the host platform's PolicyException: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface PolicyException extends com.elnovio._generated.entity.PolicyExceptionInternal, KeyableBean {
  EntityTypeReference<PolicyException> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyException");
  EntityPropertyInfoReference<IColumnPropertyInfo> EXCHECKTIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExCheckTime");
  EntityPropertyInfoReference<gw.entity.ILinkPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PolicyPeriod");

  default void setExCheckTime(Date date) {
    StandInFieldStore.set(this, "ExCheckTime", date);
  }

  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements PolicyException {
  }
}
