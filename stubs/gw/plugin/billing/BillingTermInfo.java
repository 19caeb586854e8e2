// Stand-in for the host platform's BillingTermInfo: only the members this code base calls.
package gw.plugin.billing;

import java.util.Date;

public interface BillingTermInfo {
  default Date getEffectiveDate() {
    return null;
  }

  default Date getExpirationDate() {
    return null;
  }

  default String getPolicyNumber() {
    return null;
  }

  default Integer getTermNumber() {
    return null;
  }
}
