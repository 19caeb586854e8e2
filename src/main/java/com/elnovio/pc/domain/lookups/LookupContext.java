/*
 * Receives lookups of the single Lookup subtype fixed by the type parameter.
 */
package com.elnovio.pc.domain.lookups;

import entity.Lookup;

public interface LookupContext<S extends Lookup>
{
  void addLookup(S lookup);
}
