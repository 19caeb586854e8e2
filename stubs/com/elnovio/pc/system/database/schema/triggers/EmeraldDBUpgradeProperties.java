// Stand-in for the host platform's EmeraldDBUpgradeProperties: only the members this code base calls.
package com.elnovio.pc.system.database.schema.triggers;

import java.io.IOException;
import java.util.List;

public class EmeraldDBUpgradeProperties {
  public List<String> getAdditionalUWIssueTypeCodesToInclude() {
    return null;
  }

  public Iterable<EmeraldDBUpgradeProperties.WorksheetTableAndEntity> getRatingWorksheetsToBeRemoved() {
    return null;
  }

  public List<String> getUWIssueTypeCodesToExclude() {
    return null;
  }

  public void loadProperties() throws IOException {
  }

  public static class WorksheetTableAndEntity {
    public String entityName;
    public String tableName;
  }
}
