// Stand-in for the host platform's LossHistoryEntryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class LossHistoryEntryInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setPolicyLinePatternCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("PolicyLinePatternCode", s);
  }
}
