// Stand-in for the host platform's Cancellation: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ReasonCode;

public interface Cancellation extends Job {
  EntityPropertyInfoReference INITIALNOTIFICATIONDATE_PROP = null;
  EntityPropertyInfoReference LASTNOTIFIEDCANCELLATIONDATE_PROP = null;
  EntityTypeReference<Cancellation> TYPE = null;

  default ReasonCode getCancelReasonCode() {
    return null;
  }

  default Object getPolicyPeriod() {
    return null;
  }
}
