/*
 * Declares one factory method that supplies an empty SymbolSet for availability.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.system.expression.SymbolSet;

public interface AvailabilitySymbolSetProvider {
  SymbolSet makeEmptyAvailabilitySymbolSet();
}
