// Stand-in for the host platform's DataDistributionSupport: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel.datadistribution;

import com.elnovio.pl.system.database.datamodel.AbstractTable;
import com.elnovio.pl.system.database.datamodel.DBTable;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import typekey.DataDistributionType;

/**
 * Collects the data distribution requests of a run, by table and distribution type.
 */
public class DataDistributionSupport {

  public void addRequestToMap(Map<AbstractTable, Map<DataDistributionType, List<CustomDataDistributionRequest>>> map,
                              CustomDataDistributionRequest request, DataDistributionType type, DBTable table) {
    map.computeIfAbsent(table, t -> new HashMap<>()).computeIfAbsent(type, t -> new ArrayList<>()).add(request);
  }

  public void addRequestsToMap(Map<AbstractTable, Map<DataDistributionType, List<CustomDataDistributionRequest>>> map,
                               DBTable table, List<CustomDataDistributionRequest> requests, DataDistributionType type) {
    for (CustomDataDistributionRequest request : requests) {
      addRequestToMap(map, request, type, table);
    }
  }

  /**
   * The stand-in has no database to bin dates in, so it adds no requests.
   */
  public void addTypeKeyDateBinnedDistributionsForType(Map<AbstractTable, Map<DataDistributionType, List<CustomDataDistributionRequest>>> map,
                                                       DataDistRunParms runParms, IEntityType type, ITypekeyPropertyInfo typekeyProperty,
                                                       IEntityPropertyInfo... dateProperties) {
  }
}
