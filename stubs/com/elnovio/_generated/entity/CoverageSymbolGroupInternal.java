// Stand-in for the host platform's CoverageSymbolGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CoverageSymbol;

public class CoverageSymbolGroupInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToCoverageSymbols(CoverageSymbol coverageSymbol) {
    StandInLinks.addTo(this, "CoverageSymbols", coverageSymbol, CoverageSymbol.class);
  }

  public void removeFromCoverageSymbols(CoverageSymbol coverageSymbol) {
    StandInLinks.removeFrom(this, "CoverageSymbols", coverageSymbol);
  }

  public void setPatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PatternCode", s);
  }
}
