/*
 * Fields identifying a driver for a record lookup; unlike its siblings, it carries no entity
 * annotation.
 */
package gw.api.motorvehiclerecord;

import java.util.Date;

import typekey.State;

public interface IMVRSearchCriteria {
  String getPolicyDriverPublicID();
  String getLicenseNumber();
  String getFirstName();
  String getMiddleName();
  String getLastName();
  Date getDateOfBirth();
  State getLicenseState();
}
