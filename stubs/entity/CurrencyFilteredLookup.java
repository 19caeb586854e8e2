// Stand-in for the host platform's CurrencyFilteredLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class CurrencyFilteredLookup {
  public static DynamicEntityPropertyInfoReference CURRENCY_DYNPROP;
}
