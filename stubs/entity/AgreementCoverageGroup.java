// Stand-in for the host platform's AgreementCoverageGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import typekey.RICoverageGroupType;

public class AgreementCoverageGroup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AgreementCoverageGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AgreementCoverageGroup");
  public AgreementCoverageGroup(Bundle bundle) {
    bundle.add(this);
  }

  public RICoverageGroupType getGroupType() {
    return (RICoverageGroupType) StandInFieldStore.get(this, "GroupType");
  }

  public void setGroupType(RICoverageGroupType riCoverageGroupType) {
    StandInFieldStore.set(this, "GroupType", riCoverageGroupType);
  }
}
