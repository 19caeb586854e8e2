/*
 * Exposes one motor vehicle record report for a person. It carries identity and physical details
 * and arrays of incidents and licenses whose entries point back here. It also holds a settable
 * link up to the owning order.
 */
package gw.api.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import java.util.Date;

import typekey.GenderType;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface IMVRData {
  IMVRIncident[] getIncidents();
  IMVROrder getMVROrderParent();
  void setMVROrderParent(IMVROrder order);
  Integer getReportNumber();
  String getFirstName();
  String getLastName();
  String getMiddleName();
  String getAddress();
  String getSSN();
  Date getDateOfBirth();
  GenderType getGender();
  Integer getYearsRequested();
  Date getReportDate();
  String getHeight();
  String getWeight();
  String getEyes();
  String getHair();
  String getRace();
  /**
   * Returns a boxed Boolean, so null is a possible value and must be checked before unboxing.
   */
  Boolean isDonor();
  String getMiscellaneous();
  String getAdditionalDrivers();
  IMVRLicense[] getLicenses();
}
