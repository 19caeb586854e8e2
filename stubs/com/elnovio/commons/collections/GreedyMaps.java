// Stand-in for the host platform's GreedyMaps: only the members this code base calls.
package com.elnovio.commons.collections;

import com.google.common.base.Function;
import entity.EffDated;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import java.util.List;
import java.util.Map;

public class GreedyMaps {
  public static Map<EffDatedVersionList, List<EffDated>> transformValues(Map<EffDatedVersionList, List<EffDated>> map, Function<List<EffDated>, List<EffDated>> function) {
    return null;
  }
}
