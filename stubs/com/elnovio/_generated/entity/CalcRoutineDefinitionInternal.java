// Stand-in for the host platform's CalcRoutineDefinitionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.CalcRoutineDefinition;

public class CalcRoutineDefinitionInternal {
  public CalcRoutineDefinition cloneBeanForBundleTransfer() {
    return null;
  }
}
