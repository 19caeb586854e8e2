/*
 * Answers whether a modifier pattern is available for a root bean at a given time. Instances hold
 * the root, the time and the candidate patterns, and delegate the decision to a lookup cache
 * shared by all instances. They also report which lookup tables those patterns use.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.ModifierAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import gw.api.productmodel.ModifierPatternBase;
import gw.pl.persistence.core.Bean;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModifierAvailabilityContextImpl implements ModifierAvailabilityContext, PCPatternBasedAvailContext
{ 
  private final Bean _lookupRoot;
  private final Date _lookupTime;
  private final List<? extends ModifierPatternBase> _modifierPatterns;
  /**
   * Static, so it is shared by every instance, and clearLookupTableNameCaches empties it for all
   * of them.
   */
  private static AvailabilityContextLookupTableCache _lookupCache = new AvailabilityContextLookupTableCache();

  public ModifierAvailabilityContextImpl(Bean lookupRoot, Date lookupTime, List<? extends ModifierPatternBase> modifierPatterns)
  {
    _lookupRoot = lookupRoot;
    _lookupTime = lookupTime;
    _modifierPatterns = modifierPatterns;
  }
  
  public static void clearLookupTableNameCaches()
  {
    _lookupCache.clearLookupTableNameCaches();
  }

  @Override
  public boolean isModifierAvailable(ModifierPatternBase modifierPattern)
  {
    // Fetches a context from the shared cache for the root's intrinsic type, the root and the
    // time, passing this as well, and then asks it about the pattern converted to its internal
    // form.
    return _lookupCache.getAvailabilityContext(this, _lookupRoot.getIntrinsicType(), _lookupRoot, _lookupTime).isAvailable(
        InternalMethods.asModifierPatternBaseInternal(modifierPattern));
  }

  @Override
  public Set<String> getLookupTableNamesFromPatterns()
  {
    // A set, so patterns that share a table name yield it once; an empty pattern list gives an
    // empty set.
    Set<String> retVal = new HashSet<String>();
    for (ModifierPatternBase modPat : _modifierPatterns)
    {
      retVal.add(modPat.getLookupTableName());
    }
    return retVal;
  }

}
