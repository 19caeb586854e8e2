// Stand-in for the host platform's CalcRoutineDefinitionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CalcRoutineDefinition;

public class CalcRoutineDefinitionInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public CalcRoutineDefinition cloneBeanForBundleTransfer() {
    return null;
  }
}
