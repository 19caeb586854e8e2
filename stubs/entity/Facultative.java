// Stand-in for the host platform's Facultative: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import java.util.List;

public interface Facultative {
  DynamicEntityPropertyInfoReference CEDEDPREMIUM_DYNPROP = null;
  DynamicEntityPropertyInfoReference FLATPREMIUMADJUSTED_DYNPROP = null;

  default List<RIPolicyAttachment> getAttachments(Bundle bundle) {
    return null;
  }


  default Boolean isFlatPremiumAdjusted() {
    return null;
  }
}
