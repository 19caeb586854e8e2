// Stand-in for the host platform's PersonalDataPurgeContextInternal: only the members this code base calls.
package com.elnovio.pl.domain.personaldata;

import entity.DestructionRootPinnable;
import gw.pl.persistence.core.Bundle;
import gw.plugin.personaldata.PersonalDataPurgeContext;

public class PersonalDataPurgeContextInternal {
  public static void completePurgeInContext(PersonalDataPurgeContext personalDataPurgeContext) {
  }

  public static PersonalDataPurgeContext newContext(DestructionRootPinnable destructionRootPinnable) {
    return null;
  }

  public static void useInBundle(PersonalDataPurgeContext personalDataPurgeContext, Bundle bundle) {
  }
}
