// Stand-in for the host platform's DataImportUtil: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.entity.IEntityType;
import java.util.Map;

public class DataImportUtil {
  public static Map<IEntityType, Integer> dropTableStatsIfNecessary() {
    return null;
  }

  public static void updateTableStatsIfNecessary(Map<IEntityType, Integer> map) {
  }
}
