// Stand-in for the host platform's MVRLicense: only the members this code base calls.
package entity;

import java.util.Date;
import typekey.State;

public class MVRLicense {
  public String getBoatClass() {
    return null;
  }

  public String getEndorsements() {
    return null;
  }

  public Date getExpireDate() {
    return null;
  }

  public Date getIssuedDate() {
    return null;
  }

  public String getLicenseClass() {
    return null;
  }

  public String getLicenseNumber() {
    return null;
  }

  public State getLicenseState() {
    return null;
  }

  public String getLicenseStatus() {
    return null;
  }

  public String getLicenseType() {
    return null;
  }

  public MVR getMotorVehicleRecord() {
    return null;
  }

  public Date getOriginallyIssued() {
    return null;
  }

  public Integer getPoints() {
    return null;
  }

  public Date getReinstateDate() {
    return null;
  }

  public String getRestrictions() {
    return null;
  }

  public Boolean isNonResidentMilitary() {
    return null;
  }

  public Boolean isPrimaryLicense() {
    return null;
  }
}
