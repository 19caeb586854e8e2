// Stand-in for the host platform's Facultative: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.List;

public interface Facultative extends com.elnovio._generated.entity.FacultativeInternal, RIAgreement {
  EntityTypeReference<Facultative> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Facultative");
  DynamicEntityPropertyInfoReference CEDEDPREMIUM_DYNPROP = new DynamicEntityPropertyInfoReference<>("Cededpremium", false);
  DynamicEntityPropertyInfoReference FLATPREMIUMADJUSTED_DYNPROP = new DynamicEntityPropertyInfoReference<>("FlatPremiumAdjusted", false);

  default java.util.List<entity.RIPolicyAttachment> getAttachments(gw.pl.persistence.core.Bundle bundle) {
    return ((com.elnovio.pc.domain.reinsurance.FacultativePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.FacultativePublicMethods")).getAttachments(bundle);
  }


  default Boolean isFlatPremiumAdjusted() {
    return (Boolean) StandInFieldStore.get(this, "FlatPremiumAdjusted");
  }
}
