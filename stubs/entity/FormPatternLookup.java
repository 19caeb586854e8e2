// Stand-in for the host platform's FormPatternLookup: only the members this code base calls.
package entity;

import java.util.Date;
import typekey.AvailabilityType;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public class FormPatternLookup {
  public AvailabilityType getAvailability() {
    return null;
  }

  public Date getEndEffectiveDate() {
    return null;
  }

  public Jurisdiction getJurisdiction() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Date getStartEffectiveDate() {
    return null;
  }

  public UWCompanyCode getUWCompanyCode() {
    return null;
  }
}
