// Stand-in for the outside motor vehicle record service (IMotorVehicleRecordPlugin): keeps the orders it is sent and answers them from the driving records a deployment gives in config/outside/mvr.csv.
package gw.plugin.outside;

import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVRSearchCriteria;
import gw.api.motorvehiclerecord.IMVRSubject;
import gw.plugin.motorvehiclerecord.IMotorVehicleRecordPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.MVRResponse;

/**
 * Each record is one driver's report: its LicenseNumber and LicenseState columns and the
 * IMVRData properties. An order is kept under the subject's request ID and answered by its order number. A
 * subject that was never ordered is pending; an ordered one is a hit when a record has its license
 * number (and state, if the record names one), else not found.
 */
public class MotorVehicleRecordStandIn implements IMotorVehicleRecordPlugin {
  private final Map<String, IMVRSearchCriteria> _orders = new HashMap<>();

  @Override
  public HashMap<IMVRSubject, String> orderMVR(IMVRSubject[] subjects) {
    HashMap<IMVRSubject, String> orderNumbers = new HashMap<>();
    for (IMVRSubject subject : subjects) {
      _orders.put(subject.getRequestID(), subject.getSearchCriteria());
      orderNumbers.put(subject, "MVR-" + subject.getRequestID());
    }
    return orderNumbers;
  }

  @Override
  public HashMap<IMVRSubject, MVRResponse> getMVROrderResponse(IMVRSubject[] subjects) {
    HashMap<IMVRSubject, MVRResponse> responses = new HashMap<>();
    for (IMVRSubject subject : subjects) {
      IMVRSearchCriteria ordered = _orders.get(subject.getRequestID());
      responses.put(subject, ordered == null ? MVRResponse.TC_PEND : find(ordered) == null ? MVRResponse.TC_NOTFOUND : MVRResponse.TC_HIT);
    }
    return responses;
  }

  @Override
  public HashMap<IMVRSubject, IMVRData[]> getMVRDetails(IMVRSubject[] subjects) {
    HashMap<IMVRSubject, IMVRData[]> details = new HashMap<>();
    for (IMVRSubject subject : subjects) {
      IMVRSearchCriteria ordered = _orders.get(subject.getRequestID());
      Map<String, Object> record = ordered == null ? null : find(ordered);
      details.put(subject, record == null ? new IMVRData[0] : new IMVRData[] {report(record)});
    }
    return details;
  }

  /** The report; setting its order parent keeps the order with it. */
  private static IMVRData report(Map<String, Object> record) {
    Map<String, Object> values = OutsideRecords.newRecord();
    values.putAll(record);
    return OutsideRecords.view(IMVRData.class, values, (method, args) -> values.put("MVROrderParent", args[0]));
  }

  private Map<String, Object> find(IMVRSearchCriteria criteria) {
    for (Map<String, Object> record : OutsideRecords.load("mvr")) {
      Object state = record.get("LicenseState");
      if (String.valueOf(criteria.getLicenseNumber()).equals(record.get("LicenseNumber"))
          && (state == null || criteria.getLicenseState() != null && state.equals(criteria.getLicenseState().getCode()))) {
        return record;
      }
    }
    return null;
  }
}
