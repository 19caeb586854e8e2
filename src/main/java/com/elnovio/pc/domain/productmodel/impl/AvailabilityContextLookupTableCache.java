/*
 * Builds availability contexts for a lookup root by first choosing which lookup tables to query.
 * The owner supplies every table name its patterns reference, and only the tables whose root
 * entity type is compatible with the lookup root type are kept. That filtered set is memoized per
 * type and handed, together with the root object and effective date, to the availability lookup
 * table manager. The map is keyed by type alone, so the first owner to ask for a type fixes that
 * type's set until clearLookupTableNameCaches empties it.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.system.lookuptables.LookupTable;

import gw.api.util.TypeUtil;
import gw.lang.reflect.IType;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AvailabilityContextLookupTableCache {
  
  /**
   * Compatible table names keyed by lookup root type; filled lazily by getLookupTablesToQuery and
   * emptied only by clearLookupTableNameCaches.
   */
  private Map<IType, Set<String>> _lookupTablesByType = new HashMap<IType, Set<String>>();
  
  
  AvailabilityContext getAvailabilityContext(PCPatternBasedAvailContext owner, IType lookupType, Object lookupRoot, Date effectiveDate) {
    // The cached names are copied into this fresh set, so the manager never receives the shared
    // cached instance.
    Set<String> lookupTableNames = new HashSet<String>();

    lookupTableNames.addAll(getLookupTablesToQuery(owner,lookupType));
    AvailabilityContext retVal = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupContext(lookupTableNames, lookupRoot, effectiveDate);
    return retVal;
  }
  
  /**
   * Synchronized on this cache, as clearLookupTableNameCaches is, so a lookup and a clear never
   * touch the map at the same time; a miss computes the set and stores it, even when it is empty.
   */
  private synchronized Collection<String> getLookupTablesToQuery(PCPatternBasedAvailContext owner, IType lookupRootType) {
    Set<String> retVal = _lookupTablesByType.get(lookupRootType);
    if (retVal == null) {
      retVal = getLookupTablesUsingPatterns(owner,lookupRootType);
      _lookupTablesByType.put(lookupRootType, retVal);
    }
    return retVal;
  }

  private Set<String> getLookupTablesUsingPatterns(PCPatternBasedAvailContext owner, IType lookupRootType) {
    Set<String> allTablesByPat = owner.getLookupTableNamesFromPatterns();
    Set<String> retVal = new HashSet<String>();
    for (String lookupTableName : allTablesByPat) {
      if (verifyLookupTableIsCompatible(lookupTableName, lookupRootType)) {
        retVal.add(lookupTableName);
      }
    }
    return retVal;
  }

  /**
   * Resolves the table by name through the manager and tests assignability between the table's
   * root entity type and the lookup root type, accepting either a nominal or a structural match.
   */
  static boolean verifyLookupTableIsCompatible(String lookupTableName, IType lookupRootType) {
    LookupTable lookupTable = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getExistingLookupTable(lookupTableName);
    IType rootEntityType = lookupTable.getRootEntityType();
    return TypeUtil.isNominallyOrStructurallyAssignable(rootEntityType, lookupRootType);
  }

  public synchronized void clearLookupTableNameCaches() {
    _lookupTablesByType.clear();
  }
}
