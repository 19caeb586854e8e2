/*
 * A lookup-table manager for availability lookups. It adds a check for whether a target has a
 * matching row whose availability differs from a given type.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.pc.domain.lookups.AvailabilityContext;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import java.util.Date;

import typekey.AvailabilityType;

public interface AvailabilityLookupTableManager extends LookupTableManager<AvailabilityContext, AvailabilityLookup> {

  /**
   * The two overloads differ only in how the target is given: as a bean, or as a raw key compared
   * with each row's target key.
   */
  public boolean hasAlternativeAvailabilityLookupMatches(KeyableBean bean, String s, Object o, Date date,
                                                         AvailabilityType type);

  public boolean hasAlternativeAvailabilityLookupMatches(Object key, String s, Object o, Date date,
                                                         AvailabilityType type);
}
