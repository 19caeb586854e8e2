// Stand-in for the host platform's CovTermPatternFilteredLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class CovTermPatternFilteredLookup {
  public static DynamicEntityPropertyInfoReference COVTERMPATTERNCODE_DYNPROP;
}
