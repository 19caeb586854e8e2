// Stand-in for the host platform's MVROrder: only the members this code base calls.
package entity;

import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVROrder;
import java.util.Date;
import typekey.MVRResponse;
import typekey.MVRStatus;

public class MVROrder implements IMVROrder {
  public String getInternalRequestID() {
    return null;
  }

  public IMVRData[] getMVRData() {
    return null;
  }

  public MVR[] getMVREntities() {
    return null;
  }

  public MVRResponse getMVRResponse() {
    return null;
  }

  public MVRStatus getOrderStatus() {
    return null;
  }

  public String getProviderRequestID() {
    return null;
  }

  public Date getReportRequestedDate() {
    return null;
  }

  public Date getStatusDate() {
    return null;
  }
}
