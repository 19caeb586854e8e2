/*
 * Sits at the top of the record tree: an order with status and response typekeys, two request
 * identifiers, dates, and the IMVRData reports that refer back through getMVROrderParent.
 */
package gw.api.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import java.util.Date;

import typekey.MVRResponse;
import typekey.MVRStatus;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface IMVROrder {
  IMVRData[] getMVRData();
  String getInternalRequestID();
  MVRStatus getOrderStatus();
  MVRResponse getMVRResponse();
  Date getStatusDate();
  Date getReportRequestedDate();
  String getProviderRequestID();
}
