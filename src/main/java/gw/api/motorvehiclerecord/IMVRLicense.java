/*
 * Describes one read-only driver license on a motor vehicle record, reached through
 * IMVRData.getLicenses and pointing back via getMVRDataParent.
 */
package gw.api.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import java.util.Date;

import typekey.State;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface IMVRLicense {
  IMVRData getMVRDataParent();
  Boolean isPrimaryLicense();
  String getLicenseNumber();
  /**
   * Only the state is a typed key; class, type, status, restrictions and endorsements are free
   * text.
   */
  State getLicenseState();
  String getLicenseClass();
  Date getOriginallyIssued();
  Date getIssuedDate();
  Date getExpireDate();
  String getLicenseType();
  String getLicenseStatus();
  String getRestrictions();
  String getEndorsements();
  Integer getPoints();
  Date getReinstateDate();
  Boolean isNonResidentMilitary();
  String getBoatClass();
}
