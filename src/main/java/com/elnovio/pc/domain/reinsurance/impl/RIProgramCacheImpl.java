/*
 * Serves each coverage group's reinsurance programs from a cache state, and hands callers new
 * beans from cloneBeanForBundleTransfer in the shared read-only bundle rather than the cached
 * beans. init creates the single instance once and registers it with PCDependencies, so it must
 * run before anyone looks the cache up there. The superclass gets the RIProgram entity type and a
 * maximum-duration config parameter, and createCacheState supplies the state object.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIProgramCache;
import com.elnovio.pc.domain.reinsurance.RIProgramCacheState;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;

import entity.RIProgram;

import gw.api.system.PCConfigParameters;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import typekey.RICoverageGroupType;

public class RIProgramCacheImpl extends RarelyChangingBeanDataCache<RIProgramCacheState> implements RIProgramCache {
  
  /**
   * Package-visible and assigned only by init, which never replaces an existing instance.
   */
  static RIProgramCacheImpl _instance;

  private RIProgramCacheImpl () {
    super(entity.RIProgram.TYPE, PCConfigParameters.RIProgramCacheMaxDuration);
  }
  
  public static void init() {
    if (_instance == null) {
      _instance = new RIProgramCacheImpl();
    }
    // Runs on every init call, so a repeated init registers the same instance again.
    PCDependencies.setRIProgramCache(_instance);
  }

  public List<RIProgram> getRIProgramsFor(RICoverageGroupType coverageGroupType) {
    return cloneList(getCacheState().getRIProgramsFor(coverageGroupType), ReadOnlyBundle.getSharedInstance());
  }
  
  private List<RIProgram> cloneList(Collection<RIProgram> programs, Bundle bundle) {
    List<RIProgram> vals = new ArrayList<RIProgram>();
    // A null collection from the cache state gives an empty list, so callers never get null.
    if (programs != null) {
      for ( RIProgram p : programs ) {
        // Null entries stay null, so the result has one slot per cached entry.
        vals.add(cloneIfNotNull(p, bundle));
      }
    }
    return vals;
  }
  
  private RIProgram cloneIfNotNull(RIProgram program, Bundle bundle) {
    if (program == null) {
      return null;
    }
    RIProgram newProgram = (RIProgram) InternalMethods.internal(program).cloneBeanForBundleTransfer();
    // Each clone joins the given bundle, here always the shared read-only one.
    bundle.add(newProgram);
    return newProgram;
  }
  
  @Override 
  protected RIProgramCacheState createCacheState() throws Exception {
    return new RIProgramCacheState();
  } 


}
