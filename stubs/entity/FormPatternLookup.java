// Stand-in for the host platform's FormPatternLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.AvailabilityType;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public class FormPatternLookup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormPatternLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormPatternLookup");
  public AvailabilityType getAvailability() {
    return (AvailabilityType) StandInFieldStore.get(this, "Availability");
  }

  public Date getEndEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EndEffectiveDate");
  }

  public Jurisdiction getJurisdiction() {
    return (Jurisdiction) StandInFieldStore.get(this, "Jurisdiction");
  }

  public Date getStartEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "StartEffectiveDate");
  }

  public UWCompanyCode getUWCompanyCode() {
    return (UWCompanyCode) StandInFieldStore.get(this, "UWCompanyCode");
  }
}
