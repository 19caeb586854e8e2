package gw.plugin.motorvehiclerecord;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVRSubject;
import gw.lang.PublishInGosu;

import java.util.HashMap;

import typekey.MVRResponse;

/**
 * Plugin for ordering MVR reports and then reading their order responses and report data; every
 * method takes an array of subjects and returns a map keyed by subject.
 */
@PublishInGosu
public interface IMotorVehicleRecordPlugin extends InternalPlugin  {

  /**
   * Orders MVR reports for the subjects. Returns a mapping between the subject and an order number or the
   * result of the order.
   */
  HashMap<IMVRSubject, String> orderMVR(IMVRSubject[] subjects);

  /**
   * Returns the MVR report order response for the given subjects.
   */
  HashMap<IMVRSubject, MVRResponse> getMVROrderResponse(IMVRSubject[] vehicles);

  /**
   * Returns the MVR Report data from the vendor for each of the subjects.
   */
  HashMap<IMVRSubject, IMVRData[]> getMVRDetails(IMVRSubject[] vehicles);
}
