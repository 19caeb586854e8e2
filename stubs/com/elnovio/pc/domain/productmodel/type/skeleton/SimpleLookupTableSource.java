// Stand-in for the host platform's SimpleLookupTableSource: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.pl.persistence.type.EntityTypeReference;

public class SimpleLookupTableSource {
  public SimpleLookupTableSource(EntityTypeReference<? extends Object> entityTypeReference) {
  }
}
