package com.elnovio.pc.domain.lookups;

/**
 * Availability contexts use implementations as HashMap keys, so equal keys share one entry.
 */
public interface LookupContextKey
{
  //A unique key must override equals and hashCode to provide hashable identity.
}
