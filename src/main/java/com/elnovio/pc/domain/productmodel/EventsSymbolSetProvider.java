/*
 * Declares one factory method that supplies an empty SymbolSet for events.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.system.expression.SymbolSet;

public interface EventsSymbolSetProvider {
  SymbolSet makeEmptyEventsSymbolSet();
}
