/*
 * An availability lookup-table manager backed by the lookup-tables XML resource. init builds the
 * instance and registers it in PCDependencies. The alternative-availability check first runs the
 * named table's query for a root and date. It then scans the resulting rows for any row whose
 * target key equals the given key but whose availability differs from the requested type.
 */
package com.elnovio.pc.system.lookuptables;

import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.lookups.impl.AvailabilityContextImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.config.PLConfigResourceKeys;

import entity.AvailabilityLookup;
import entity.KeyableBean;

import java.util.Date;

import typekey.AvailabilityType;

/**
 * Provides a PC lookup table mechanism for dependency injection.
 */
public class AvailabilityLookupTableManagerImpl extends LookupTableManagerImpl<AvailabilityContext, AvailabilityLookup>
  implements AvailabilityLookupTableManager {

  /**
   * Returns the same object it registered, typed as the base manager interface, so callers and
   * PCDependencies share one instance.
   */
  public static LookupTableManager init() {
    AvailabilityLookupTableManager dep = new AvailabilityLookupTableManagerImpl();
    PCDependencies.setAvailabilityLookupTableManager(dep);
    return dep;
  }

  /**
   * Constructor.
   */
  public AvailabilityLookupTableManagerImpl() {
    super(PLConfigResourceKeys.LOOKUPTABLES_XML);
  }

/**
 * Returns whether any AvailabilityLookup for the bean's key has an availability other than the given one.
 *
 * @param bean the availability lookup target whose ID is matched against the lookup target keys.
 */
  @Override
  public boolean hasAlternativeAvailabilityLookupMatches(KeyableBean bean,
                                                         String lookupTableName,
                                                         Object valuePathRoot,
                                                         Date effectiveDate,
                                                         AvailabilityType availabilityType) {
    // Delegates with bean.getID() as the key, so a match needs that ID to equal the row's target
    // key. A null bean throws NullPointerException here.
    return hasAlternativeAvailabilityLookupMatches(bean.getID(), lookupTableName, valuePathRoot, effectiveDate, availabilityType);
  }

  public AvailabilityLookup[] getAlternativeAvailabilityLookupMatches(String lookupTableName,
                                                                      Object valuePathRoot,
                                                                      Date effectiveDate) {
    LookupTable lookupTable = getLookupTable(lookupTableName);
    // Builds the table's query for this root and date with false, then runs lookup with true. The
    // meaning of both flags lies in LookupTable and LookupTableManagerImpl.
    return lookup(lookupTableName, valuePathRoot, effectiveDate, lookupTable.getLookupQuery(valuePathRoot, effectiveDate, false), true);
  }

  @Override
  public boolean hasAlternativeAvailabilityLookupMatches(Object key,
                                                         String lookupTableName,
                                                         Object valuePathRoot,
                                                         Date effectiveDate,
                                                         AvailabilityType availabilityType) {
    AvailabilityLookup[] availableLookupResults = getAlternativeAvailabilityLookupMatches(lookupTableName, valuePathRoot, effectiveDate);

    // Example: the rows for key 42 have availabilities X and Y, and the requested type is X. The Y
    // row returns true. If every row for key 42 is X, if none has key 42, or if the array is
    // empty, the result is false.
    for (AvailabilityLookup availabilityLookupItem : availableLookupResults) {

      // The comparison calls equals on the row's key, so the given key must be the same type as
      // the stored target key to match.
      if (InternalMethods.asAvailabilityLookupInternal(availabilityLookupItem).getLookupTargetKey().equals(key)) {
        if (!availabilityType.equals(availabilityLookupItem.getAvailability())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Supplies the availability-specific context object the base manager uses.
   */
  @Override
  protected AvailabilityContext createContextInstance() {
    return new AvailabilityContextImpl();
  }
}
