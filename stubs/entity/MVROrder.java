// Stand-in for the host platform's MVROrder: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVROrder;
import java.util.Date;
import typekey.MVRResponse;
import typekey.MVRStatus;

public class MVROrder implements IMVROrder {
  public static final EntityTypeReference<MVROrder> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.MVROrder");
  public String getInternalRequestID() {
    return (String) StandInFieldStore.get(this, "InternalRequestID");
  }

  public IMVRData[] getMVRData() {
    return StandInFieldStore.array(this, "MVRData", IMVRData.class);
  }

  public MVR[] getMVREntities() {
    return StandInFieldStore.array(this, "MVREntities", MVR.class);
  }

  public MVRResponse getMVRResponse() {
    return (MVRResponse) StandInFieldStore.get(this, "MVRResponse");
  }

  public MVRStatus getOrderStatus() {
    return (MVRStatus) StandInFieldStore.get(this, "OrderStatus");
  }

  public String getProviderRequestID() {
    return (String) StandInFieldStore.get(this, "ProviderRequestID");
  }

  public Date getReportRequestedDate() {
    return (Date) StandInFieldStore.get(this, "ReportRequestedDate");
  }

  public Date getStatusDate() {
    return (Date) StandInFieldStore.get(this, "StatusDate");
  }
}
