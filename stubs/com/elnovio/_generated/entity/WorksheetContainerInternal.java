// Stand-in for the host platform's WorksheetContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.WorksheetData;
import gw.pl.persistence.core.Key;

public class WorksheetContainerInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Key getBranchID() {
    return StandInLinks.idOf(this, "Branch");
  }

  public void setUpdateRequired(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("UpdateRequired", booleanValue);
  }

  public void setWorksheetData(WorksheetData worksheetData) {
    ((entity.KeyableBean) this).setFieldValue("WorksheetData", worksheetData);
  }
}
