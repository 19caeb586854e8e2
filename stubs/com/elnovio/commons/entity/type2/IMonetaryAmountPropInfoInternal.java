// Stand-in for the host platform's IMonetaryAmountPropInfoInternal: only the members this code base calls.
package com.elnovio.commons.entity.type2;

/**
 * A monetary amount property is stored as two columns: the amount and its currency.
 */
public interface IMonetaryAmountPropInfoInternal {
  String getAmountPropertyName();

  String getCurrencyPropertyName();
}
