/*
 * Records availability per key from the lookups added, and answers availability queries from that
 * record. A bean is looked up by its ID and a context key by itself, so both kinds share one map.
 * Context keys therefore need proper equals and hashCode.
 */
package com.elnovio.pc.domain.lookups.impl;

import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.lookups.LookupContextKey;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import java.util.HashMap;

import typekey.AvailabilityType;

public class AvailabilityContextImpl implements AvailabilityContext
{
  /**
   * Availability by KeyableBean ID or LookupContextKey
   */
  private final HashMap<Object, AvailabilityType> _availabilityMap = new HashMap<Object, AvailabilityType>();

  public boolean isAvailable(KeyableBean targetKey)
  {
    return isAvailableImpl(targetKey.getID());
  }

  public boolean isAvailable(LookupContextKey context)
  {
    return isAvailableImpl(context);
  }

  public void addLookup(AvailabilityLookup lookup)
  {
    updateAvailabilityMap(_availabilityMap,
        InternalMethods.asLookupInternal(lookup).getLookupTargetKey(),
        lookup.getAvailability());
  }

  /**
   * A key with no entry counts as unavailable, as does any stored value other than available.
   */
  private boolean isAvailableImpl(Object key)
  {
    return AvailabilityType.TC_AVAILABLE.equals(_availabilityMap.get(key));
  }

  private boolean hasUnavailableEntry(Object key)
  {
    return AvailabilityType.TC_UNAVAILABLE.equals(_availabilityMap.get(key));
  }

  private void updateAvailabilityMap(HashMap<Object, AvailabilityType> map, Object key, AvailabilityType availability)
  {
    // Unavailable overrides available
    if(!hasUnavailableEntry(key))
    {
      map.put(key, availability);
    }
  }
}
