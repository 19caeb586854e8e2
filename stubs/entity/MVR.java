// Stand-in for the host platform's MVR: only the members this code base calls.
package entity;

import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVRIncident;
import gw.api.motorvehiclerecord.IMVRLicense;
import gw.api.motorvehiclerecord.IMVROrder;
import java.util.Date;
import typekey.GenderType;

public class MVR implements IMVRData {
  public String getAdditionalDrivers() {
    return null;
  }

  public String getAddress() {
    return null;
  }

  public Date getDateOfBirth() {
    return null;
  }

  public String getEyes() {
    return null;
  }

  public String getFirstName() {
    return null;
  }

  public GenderType getGender() {
    return null;
  }

  public String getHair() {
    return null;
  }

  public String getHeight() {
    return null;
  }

  public MVRIncident[] getIncidentEntities() {
    return null;
  }

  public IMVRIncident[] getIncidents() {
    return null;
  }

  public String getLastName() {
    return null;
  }

  public MVRLicense[] getLicenseEntities() {
    return null;
  }

  public IMVRLicense[] getLicenses() {
    return null;
  }

  public MVROrder getMVROrder() {
    return null;
  }

  public IMVROrder getMVROrderParent() {
    return null;
  }

  public String getMiddleName() {
    return null;
  }

  public String getMiscellaneous() {
    return null;
  }

  public String getRace() {
    return null;
  }

  public Date getReportDate() {
    return null;
  }

  public Integer getReportNumber() {
    return null;
  }

  public String getSSN() {
    return null;
  }

  public String getWeight() {
    return null;
  }

  public Integer getYearsRequested() {
    return null;
  }

  public Boolean isDonor() {
    return null;
  }

  public void setMVROrderParent(IMVROrder imvrOrder) {
  }
}
