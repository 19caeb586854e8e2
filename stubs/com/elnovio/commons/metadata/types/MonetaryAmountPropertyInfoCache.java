// Stand-in for the host platform's MonetaryAmountPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import entity.PolicyPeriod;
import entity.Reinsurable;
import gw.pl.persistence.type.EffDatedEntityTypeReference;

public class MonetaryAmountPropertyInfoCache {
  public MonetaryAmountPropertyInfoCache(EffDatedEntityTypeReference<Reinsurable, PolicyPeriod> effDatedEntityTypeReference, String s) {
  }
}
