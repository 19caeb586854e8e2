package com.elnovio.pc.system.lookuptables;

import com.elnovio.pc.domain.lookups.LookupContext;
import com.elnovio.pl.system.dependency.Startable;

import entity.Lookup;

import gw.api.database.Query;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Resolves lookup rows from configured lookup tables. Rows are selected by table code, by
 * dimension values read from a value-path root, and by an effective date. S is the lookup entity
 * type returned. T is the context type built from the matching lookups. Implementations are
 * started as server dependencies and must be started before any lookup, since the tables are
 * loaded then.
 */
public interface LookupTableManager<T extends LookupContext,S extends Lookup> extends Startable {

  /**
   *  Get a lookup based on component name, effective date, and current root for dimensions
   * @param tableCode
   * @param valuePathRoot
   * @param effectiveDate
   * @return lookups that match the criteria set
   */
  S[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate);

  /**
   * Return the lookups found by the given query that match the criteria set
   * @param tableCode
   * @param valuePathRoot
   * @param effectiveDate
   * @param query
   */
  S[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate, Query query);

  /**
   * Return a LookupTable query that matches the criteria set
   * @param tableCode
   * @param valuePathRoot
   * @param effectiveDate
   */
  Query getLookupQuery(String tableCode, Object valuePathRoot, Date effectiveDate);

  /**
   * Get a lookup context based on the table code, the value root and a "viewDate" to determine effective needs
   * @param tableCode
   * @param valuePathRoot transient instance of the owner of the multi-dimensioned lookup table map
   * @param effectiveDate used to determine effective dated rows
   * @return a LookupContext containing all possible matching lookups based on the dimension and effective date information
   */
  T getLookupContext(String tableCode, Object valuePathRoot, Date effectiveDate);

  /**
   * uses a set of tablecodes to build a lookup context with all of the lookups together
   * @param tableCodes set of LookupTables to search for lookups
   * @param valuePathRoot root object used to traverse dimensions
   * @param effectiveDate date used to check effectivity
   * @return the lookup context
   */
  T getLookupContext(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate);

  /**
   * Get a LookupTable by table code
   * @param tableCode
   * @return the lookup table
   */
  LookupTable<S> getLookupTable(String tableCode);

  /**
   * Get a LookupTable by table code; an unknown code is refused with its name
   * @param tableCode
   * @return the lookup table
   */
  default LookupTable<S> getExistingLookupTable(String tableCode) {
    LookupTable<S> lookupTable = getLookupTable(tableCode);
    if (lookupTable == null) throw new IllegalArgumentException("No lookup table found with name " + tableCode);
    return lookupTable;
  }

  /**
   * Clear all of the manager's caches
   */
  void clearCaches();

  /**
   * Check for run-time configuration errors in the lookup table manager
   * @return true if error-free
   */
  boolean verify();

  /**
   * get the loaded lookup tables
   * @return list of lookup tables
   */
  List<LookupTable> getLookupTables();

  /**
   * Gets a list of the names of all the lookup tables compatible with the specified lookup type and the owner type.
   * @param lookupType The lookup (result) type.
   * @param ownerType The owner type.
   * @return the list of lookup table names.
   */
  ArrayList<String> getCompatibleLookupTableNames(final IEntityType lookupType, final IEntityType ownerType);

}
