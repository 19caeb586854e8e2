/*
 * Builds an in-memory map from coverage group type to the programs that cover it by querying every
 * program once in the constructor. Later lookups read only the map, so programs changed after
 * construction are not reflected.
 */
package com.elnovio.pc.domain.reinsurance;

import entity.RIProgram;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import typekey.RICoverageGroupType;

public class RIProgramCacheState {
  private HashMap<RICoverageGroupType, List<RIProgram>> _cache = new HashMap<RICoverageGroupType, List<RIProgram>>();

  public RIProgramCacheState() {
    Query<RIProgram> query = Queries.createQuery(RIProgram.TYPE.get());
    IQueryBeanResult<RIProgram> result = query.select();
    for( RIProgram program : result ){
      List<RICoverageGroupType> coverageGroups = program.getCoverageGroups();
      // A program with several coverage groups is added to the list of each of them.
      for( RICoverageGroupType coverageGroup : coverageGroups ) {
        List<RIProgram> programsForGroup = _cache.get( coverageGroup );
        if( programsForGroup == null ) {
          programsForGroup = new ArrayList<RIProgram>();
          _cache.put( coverageGroup, programsForGroup );
        }
        programsForGroup.add( program );
      }
    }
  }

  /**
   * Returns null, not an empty collection, for a group type that no program covers.
   */
  public Collection<RIProgram> getRIProgramsFor(RICoverageGroupType coverageGroupType) {
    return _cache.get( coverageGroupType );
  }
}
