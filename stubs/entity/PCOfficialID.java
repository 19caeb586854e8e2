// Stand-in for the host platform's PCOfficialID: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import typekey.Jurisdiction;
import typekey.OfficialIDType;

public class PCOfficialID extends com.elnovio._generated.entity.PCOfficialIDInternal implements KeyableBean {
  public static final EntityTypeReference<PCOfficialID> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PCOfficialID");
  public PCOfficialID(Bundle bundle) {
    bundle.add(this);
  }

  public String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  public void setOfficialIDType(OfficialIDType officialIDType) {
    StandInFieldStore.set(this, "OfficialIDType", officialIDType);
  }

  public void setState(Jurisdiction jurisdiction) {
    StandInFieldStore.set(this, "State", jurisdiction);
  }
}
