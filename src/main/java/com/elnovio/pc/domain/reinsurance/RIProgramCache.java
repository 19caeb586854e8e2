package com.elnovio.pc.domain.reinsurance;

import entity.RIProgram;

import java.util.List;

import typekey.RICoverageGroupType;

/**
 * Provides the programs that cover a given coverage group type.
 */
public interface RIProgramCache {
  /**
   * @param coverageGroupType the coverage group type
   * @return List of programs for the coverage group type
   */
  public abstract List<RIProgram> getRIProgramsFor(RICoverageGroupType coverageGroupType);
}
