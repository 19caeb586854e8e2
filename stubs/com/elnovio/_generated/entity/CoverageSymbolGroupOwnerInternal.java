// Stand-in for the host platform's CoverageSymbolGroupOwnerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CoverageSymbolGroup;
import entity.PolicyLine;
import gw.api.domain.CoverageSymbolGroupAdapter;
import gw.api.productmodel.CoverageSymbolGroupPattern;

public class CoverageSymbolGroupOwnerInternal implements CoverageSymbolGroupAdapter {
  public void addCoverageSymbolGroup(CoverageSymbolGroup coverageSymbolGroup) {
    StandInLinks.addTo(this, "CoverageSymbolGroups", coverageSymbolGroup, CoverageSymbolGroup.class);
  }

  public CoverageSymbolGroup getCoverageSymbolGroup(CoverageSymbolGroupPattern coverageSymbolGroupPattern) {
    return null;
  }

  public CoverageSymbolGroup[] getCoverageSymbolGroups() {
    Object groups = ((entity.KeyableBean) this).getFieldValue("CoverageSymbolGroups");
    return groups == null ? new CoverageSymbolGroup[0] : (CoverageSymbolGroup[]) groups;
  }

  /** The owner of the groups is the line itself. */
  public PolicyLine getPolicyLine() {
    return (PolicyLine) this;
  }
}
