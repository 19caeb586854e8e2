// Stand-in for the host platform's ProximitySearchWithWideningRadius: only the members this code base calls.
package com.elnovio.pl.domain.geodata.proximitysearch;

import gw.api.database.Query;
import gw.entity.IEntityPropertyInfo;
import typekey.UnitOfDistance;

public class ProximitySearchWithWideningRadius {
  public static double findNarrowestRadius(Query query, IEntityPropertyInfo iEntityPropertyInfo, Object o, UnitOfDistance unitOfDistance, double d, int i) {
    return 0.0;
  }
}
