// Stand-in for the host platform's WorksheetData: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface WorksheetData {
  EntityTypeReference<WorksheetData> TYPE = null;

  default Object getData() {
    return null;
  }

  default void setData(Object o) {
  }

  default void setWorksheetContainer(WorksheetContainer worksheetContainer) {
  }
}
