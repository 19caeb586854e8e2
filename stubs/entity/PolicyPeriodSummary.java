// Stand-in for the host platform's PolicyPeriodSummary: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface PolicyPeriodSummary extends KeyableBean {
  EntityPropertyInfoReference PERIODID_PROP = null;
  EntityTypeReference<PolicyPeriodSummary> TYPE = null;

  default Date getPeriodEnd() {
    return null;
  }

  default Date getPeriodStart() {
    return null;
  }

  default Object getPolicyTermArchiveState() {
    return null;
  }

  default ProducerCode getProducerCodeOfRecord() {
    return null;
  }

  default ProducerCode getProducerCodeOfService() {
    return null;
  }

  default String getProductCode() {
    return null;
  }
}
