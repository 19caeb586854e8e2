// Stand-in for the host platform's PolicyPeriodSummary: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

/**
 * Each getter casts whatever StandInFieldStore holds for this bean under the property's name, so
 * an unset property gives null.
 */
public interface PolicyPeriodSummary extends com.elnovio._generated.entity.PolicyPeriodSummaryInternal, KeyableBean {
  EntityTypeReference<PolicyPeriodSummary> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPeriodSummary");
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PeriodID");

  default Date getPeriodEnd() {
    return (Date) StandInFieldStore.get(this, "PeriodEnd");
  }

  default Date getPeriodStart() {
    return (Date) StandInFieldStore.get(this, "PeriodStart");
  }

  default typekey.PolicyTermArchiveState getPolicyTermArchiveState() {
    return (typekey.PolicyTermArchiveState) StandInFieldStore.get(this, "PolicyTermArchiveState");
  }

  default ProducerCode getProducerCodeOfRecord() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCodeOfRecord");
  }

  default ProducerCode getProducerCodeOfService() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCodeOfService");
  }

  default String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
