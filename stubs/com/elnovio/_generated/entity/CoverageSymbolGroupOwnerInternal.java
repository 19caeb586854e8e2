// Stand-in for the host platform's CoverageSymbolGroupOwnerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CoverageSymbolGroup;
import entity.PolicyLine;
import gw.api.domain.CoverageSymbolGroupAdapter;
import gw.api.productmodel.CoverageSymbolGroupPattern;

public class CoverageSymbolGroupOwnerInternal implements CoverageSymbolGroupAdapter {
  public void addCoverageSymbolGroup(CoverageSymbolGroup coverageSymbolGroup) {
  }

  public CoverageSymbolGroup getCoverageSymbolGroup(CoverageSymbolGroupPattern coverageSymbolGroupPattern) {
    return null;
  }

  public CoverageSymbolGroup[] getCoverageSymbolGroups() {
    return null;
  }

  public PolicyLine getPolicyLine() {
    return null;
  }
}
