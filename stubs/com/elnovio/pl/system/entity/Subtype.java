// Stand-in for the host platform's Subtype: only the members this code base calls.
package com.elnovio.pl.system.entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class Subtype {
  public static final DynamicEntityPropertyInfoReference SUBTYPE_DYNPROP = new DynamicEntityPropertyInfoReference<>("Subtype", false);
}
