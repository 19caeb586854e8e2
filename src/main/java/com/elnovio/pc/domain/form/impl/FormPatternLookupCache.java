/*
 * Precomputed view of a form pattern's lookup rows that answers whether the pattern is available
 * for a state, date and underwriting company. The constructor groups rows by jurisdiction, using a
 * null key for rows that name none, and derives the set of states that could be available.
 * isAvailable gathers rows matching the date and company from the null group and from the
 * requested state's group. The most specific match then decides, and unavailable wins ties.
 */
package com.elnovio.pc.domain.form.impl;

import com.elnovio.pc.domain.productmodel.type.skeleton.LockableList;

import entity.FormPatternLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.AvailabilityType;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public class FormPatternLookupCache {
  /**
   * Unmodifiable once built. Holds every jurisdiction key when no rows exist or when an available
   * row has no state.
   */
  private Set<Jurisdiction> _possiblyAvailableStates;

  // If rows with null _state exist, then the key null will be present.
  private Map<Jurisdiction, LockableList<Lookup>> _lookupsByState;

  public FormPatternLookupCache(FormPatternLookup[] lookups) {
    Set<Jurisdiction> availableStates = new HashSet<Jurisdiction>();
    _lookupsByState = new HashMap<Jurisdiction, LockableList<Lookup>>();

    for (FormPatternLookup formPatternLookup : lookups) {
      Lookup lookup = new Lookup(formPatternLookup);
      LockableList<Lookup> lookupList = _lookupsByState.get(lookup._state);
      if (lookupList == null) {
        lookupList = new LockableList<Lookup>();
        _lookupsByState.put(lookup._state, lookupList);
      }
      lookupList.add(lookup);
      // Only rows marked available add a state; unavailable rows never make a state possible.
      if (lookup._available) {
        availableStates.add(lookup._state);
      }
    }
    for (LockableList<Lookup> list : _lookupsByState.values()) {
      // Lists are trimmed and locked once all rows are grouped, since nothing is added after
      // construction.
      list.trimToSize();
      list.lock();
    }

    _possiblyAvailableStates = new HashSet<Jurisdiction>();
    // If any available row has no state, or there are no rows at all,
    // then all states are reported as possibly available.
    if (availableStates.contains(null) || _lookupsByState.isEmpty()) {
      _possiblyAvailableStates.addAll(Jurisdiction.TYPE.get().getTypeKeys(true));
    } else {
      _possiblyAvailableStates.addAll(availableStates);
    }
    _possiblyAvailableStates = Collections.unmodifiableSet(_possiblyAvailableStates);
  }

  public Set<Jurisdiction> getAllPossiblyAvailableStates() {
    return _possiblyAvailableStates;
  }

  public boolean isAvailable(Jurisdiction state, Date lookupDate, UWCompanyCode companyCode) {
    // With no lookup rows the pattern is unavailable everywhere, although
    // getAllPossiblyAvailableStates then reports every state.
    if (_lookupsByState.isEmpty()) return false;

    List<Lookup> matchingRows = new ArrayList<Lookup>();
    // Rows without a state apply to any state, so they are considered alongside the requested
    // state's rows. A null state reads the null group twice, which does not change the outcome.
    addMatches(_lookupsByState.get(null), matchingRows, lookupDate, companyCode);
    addMatches(_lookupsByState.get(state), matchingRows, lookupDate, companyCode);
    return determineAvailabilityForMatches(matchingRows);
  }

  private void addMatches(List<Lookup> lookupsToConsider, List<Lookup> matchingRows, Date lookupDate, UWCompanyCode companyCode) {
    if (lookupsToConsider == null) return;

    // Dates match as a half-open range, start <= lookupDate < end: a row from day 1 to day 10
    // matches day 9 but not day 10. A null bound or a null lookupDate leaves that side open.
    for (Lookup lookup : lookupsToConsider) {

      // if the date range is a specified date and the range does not fully contain lookupDate,
      // then this row does not match, so continue with the next iteration.

      if ((lookupDate != null && lookup._startDate != null && lookup._startDate.compareTo(lookupDate) > 0)
          || (lookupDate != null && lookup._endDate != null && lookup._endDate.compareTo(lookupDate) <= 0)) {
        continue;
      }

      // if both a company code is given and the row specifies one, they must match.

      if (companyCode == null || lookup._uwCompanyCode == null || companyCode.equals(lookup._uwCompanyCode)) {
        matchingRows.add(lookup);
      }
    }
  }

  private boolean determineAvailabilityForMatches(List<Lookup> matchingLookups) {
    if (matchingLookups.isEmpty())
      return false;
    // A single match decides directly, whatever its specificity.
    if (matchingLookups.size() == 1)
      return (matchingLookups.get(0)._available);

    // Example: a stateless available row (specificity 0) and a state-only unavailable row (2) give
    // false. Two state-and-company rows (3) that disagree also give false, because unavailable
    // wins ties.
    Lookup mostSpecific = matchingLookups.get(0);
    for (Lookup l : matchingLookups) {
      if (l.getSpecificity() > mostSpecific.getSpecificity())
        mostSpecific = l;
      else if (l.getSpecificity() == mostSpecific.getSpecificity()) {
        if (l._available == false) {
          mostSpecific = l;
        }
      }
    }
    return mostSpecific._available;
  }

  /**
   * Snapshot of one FormPatternLookup row's fields, copied at construction; _available is true
   * only for the AVAILABLE type code.
   */
  private static class Lookup {
    private Jurisdiction _state;
    private Date _startDate;
    private Date _endDate;
    private UWCompanyCode _uwCompanyCode;
    private boolean _available;

    private Lookup(FormPatternLookup lookup) {
      _state = lookup.getJurisdiction();
      _startDate = lookup.getStartEffectiveDate();
      _endDate = lookup.getEndEffectiveDate();
      _uwCompanyCode = lookup.getUWCompanyCode();
      _available = AvailabilityType.TC_AVAILABLE.equals(lookup.getAvailability());
    }

    /**
     * Ranks rows as state and company 3, state only 2, company only 1, neither 0, so a state
     * outweighs a company.
     */
    public int getSpecificity() {
      if (_state != null && _uwCompanyCode != null)
        return 3;
      if (_state != null)
        return 2;
      if (_uwCompanyCode != null)
        return 1;
      return 0;
    }
  }

}
