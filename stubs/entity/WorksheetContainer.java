// Stand-in for the host platform's WorksheetContainer: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class WorksheetContainer implements KeyableBean, Extractable {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityTypeReference<WorksheetContainer> TYPE;

  public PolicyPeriod getBranch() {
    return null;
  }


  public String getDisplayName() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public WorksheetData getWorksheetData() {
    return null;
  }

  public boolean isCanPurge() {
    return false;
  }

  public Boolean isUpdateRequired() {
    return null;
  }
}
