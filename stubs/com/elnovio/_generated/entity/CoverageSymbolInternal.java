// Stand-in for the host platform's CoverageSymbolInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class CoverageSymbolInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PatternCode", s);
  }
}
