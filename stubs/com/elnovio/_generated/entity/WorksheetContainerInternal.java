// Stand-in for the host platform's WorksheetContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.WorksheetData;
import gw.pl.persistence.core.Key;

public class WorksheetContainerInternal {
  public Key getBranchID() {
    return null;
  }

  public void setUpdateRequired(Boolean booleanValue) {
  }

  public void setWorksheetData(WorksheetData worksheetData) {
  }
}
