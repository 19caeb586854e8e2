/*
 * Answers whether a keyed element or a bean is available, based on the lookups added so far.
 */
package com.elnovio.pc.domain.lookups;

import entity.AvailabilityLookup;
import entity.KeyableBean;

public interface AvailabilityContext extends LookupContext<AvailabilityLookup>
{
  boolean isAvailable(LookupContextKey elementKey);

  boolean isAvailable(KeyableBean bean);
}
