// Stand-in for the host platform's MVR: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.motorvehiclerecord.IMVRData;
import gw.api.motorvehiclerecord.IMVRIncident;
import gw.api.motorvehiclerecord.IMVRLicense;
import gw.api.motorvehiclerecord.IMVROrder;
import java.util.Date;
import typekey.GenderType;

public class MVR extends com.elnovio._generated.entity.MVRInternal implements IMVRData {
  public static final EntityTypeReference<MVR> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.MVR");
  public String getAdditionalDrivers() {
    return (String) StandInFieldStore.get(this, "AdditionalDrivers");
  }

  public String getAddress() {
    return (String) StandInFieldStore.get(this, "Address");
  }

  public Date getDateOfBirth() {
    return (Date) StandInFieldStore.get(this, "DateOfBirth");
  }

  public String getEyes() {
    return (String) StandInFieldStore.get(this, "Eyes");
  }

  public String getFirstName() {
    return (String) StandInFieldStore.get(this, "FirstName");
  }

  public GenderType getGender() {
    return (GenderType) StandInFieldStore.get(this, "Gender");
  }

  public String getHair() {
    return (String) StandInFieldStore.get(this, "Hair");
  }

  public String getHeight() {
    return (String) StandInFieldStore.get(this, "Height");
  }

  public MVRIncident[] getIncidentEntities() {
    return StandInFieldStore.array(this, "IncidentEntities", MVRIncident.class);
  }

  public IMVRIncident[] getIncidents() {
    return StandInFieldStore.array(this, "Incidents", IMVRIncident.class);
  }

  public String getLastName() {
    return (String) StandInFieldStore.get(this, "LastName");
  }

  public MVRLicense[] getLicenseEntities() {
    return StandInFieldStore.array(this, "LicenseEntities", MVRLicense.class);
  }

  public IMVRLicense[] getLicenses() {
    return StandInFieldStore.array(this, "Licenses", IMVRLicense.class);
  }

  public MVROrder getMVROrder() {
    return (MVROrder) StandInFieldStore.get(this, "MVROrder");
  }

  public IMVROrder getMVROrderParent() {
    return (IMVROrder) StandInFieldStore.get(this, "MVROrderParent");
  }

  public String getMiddleName() {
    return (String) StandInFieldStore.get(this, "MiddleName");
  }

  public String getMiscellaneous() {
    return (String) StandInFieldStore.get(this, "Miscellaneous");
  }

  public String getRace() {
    return (String) StandInFieldStore.get(this, "Race");
  }

  public Date getReportDate() {
    return (Date) StandInFieldStore.get(this, "ReportDate");
  }

  public Integer getReportNumber() {
    return (Integer) StandInFieldStore.get(this, "ReportNumber");
  }

  public String getSSN() {
    return (String) StandInFieldStore.get(this, "SSN");
  }

  public String getWeight() {
    return (String) StandInFieldStore.get(this, "Weight");
  }

  public Integer getYearsRequested() {
    return (Integer) StandInFieldStore.get(this, "YearsRequested");
  }

  public Boolean isDonor() {
    return (Boolean) StandInFieldStore.get(this, "Donor");
  }

  public void setMVROrderParent(IMVROrder imvrOrder) {
    StandInFieldStore.set(this, "MVROrderParent", imvrOrder);
  }
}
