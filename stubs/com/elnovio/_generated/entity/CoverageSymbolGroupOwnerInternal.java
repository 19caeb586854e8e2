// Stand-in for the host platform's CoverageSymbolGroupOwnerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CoverageSymbolGroup;
import entity.PolicyLine;
import gw.api.domain.CoverageSymbolGroupAdapter;
import gw.api.productmodel.CoverageSymbolGroupPattern;

public interface CoverageSymbolGroupOwnerInternal extends CoverageSymbolGroupAdapter {
  default void addCoverageSymbolGroup(CoverageSymbolGroup coverageSymbolGroup) {
    StandInLinks.addTo(this, "CoverageSymbolGroups", coverageSymbolGroup, CoverageSymbolGroup.class);
  }

  /** The owner's group of that pattern, or null. */
  default CoverageSymbolGroup getCoverageSymbolGroup(CoverageSymbolGroupPattern coverageSymbolGroupPattern) {
    for (CoverageSymbolGroup group : getCoverageSymbolGroups()) {
      if (coverageSymbolGroupPattern != null && coverageSymbolGroupPattern.equals(group.getPattern())) {
        return group;
      }
    }
    return null;
  }

  default CoverageSymbolGroup[] getCoverageSymbolGroups() {
    return StandInLinks.array(this, "CoverageSymbolGroups", CoverageSymbolGroup.class);
  }


}
