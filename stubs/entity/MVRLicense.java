// Stand-in for the host platform's MVRLicense: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.State;

public class MVRLicense extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean, gw.api.motorvehiclerecord.IMVRLicense {
  public static final EntityTypeReference<MVRLicense> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.MVRLicense");
  public String getBoatClass() {
    return (String) StandInFieldStore.get(this, "BoatClass");
  }

  public String getEndorsements() {
    return (String) StandInFieldStore.get(this, "Endorsements");
  }

  public java.util.Date getExpireDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ExpireDate");
  }

  public java.util.Date getIssuedDate() {
    return (java.util.Date) StandInFieldStore.get(this, "IssuedDate");
  }

  public String getLicenseClass() {
    return (String) StandInFieldStore.get(this, "LicenseClass");
  }

  public String getLicenseNumber() {
    return (String) StandInFieldStore.get(this, "LicenseNumber");
  }

  public typekey.State getLicenseState() {
    return (typekey.State) StandInFieldStore.get(this, "LicenseState");
  }

  public String getLicenseStatus() {
    return (String) StandInFieldStore.get(this, "LicenseStatus");
  }

  public String getLicenseType() {
    return (String) StandInFieldStore.get(this, "LicenseType");
  }

  public MVR getMotorVehicleRecord() {
    return (MVR) StandInFieldStore.get(this, "MotorVehicleRecord");
  }

  public java.util.Date getOriginallyIssued() {
    return (java.util.Date) StandInFieldStore.get(this, "OriginallyIssued");
  }

  public Integer getPoints() {
    return (Integer) StandInFieldStore.get(this, "Points");
  }

  public java.util.Date getReinstateDate() {
    return (java.util.Date) StandInFieldStore.get(this, "ReinstateDate");
  }

  public String getRestrictions() {
    return (String) StandInFieldStore.get(this, "Restrictions");
  }

  public Boolean isNonResidentMilitary() {
    return (Boolean) StandInFieldStore.get(this, "NonResidentMilitary");
  }

  public Boolean isPrimaryLicense() {
    return (Boolean) StandInFieldStore.get(this, "PrimaryLicense");
  }

  @Override
  public gw.api.motorvehiclerecord.IMVRData getMVRDataParent() {
    return (gw.api.motorvehiclerecord.IMVRData) StandInFieldStore.get(this, "MVRDataParent");
  }
}
