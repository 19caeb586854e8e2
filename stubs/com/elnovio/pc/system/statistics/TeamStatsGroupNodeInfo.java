// Stand-in for the host platform's TeamStatsGroupNodeInfo: only the members this code base calls.
package com.elnovio.pc.system.statistics;

import gw.pl.persistence.core.Key;
import java.util.Set;

public interface TeamStatsGroupNodeInfo {
  default Set<TeamStatsGroupNode> getChildrenNodes() {
    return null;
  }

  default String getName() {
    return null;
  }

  default TeamStatsGroupNode getParentNode() {
    return null;
  }

  default Set<Key> getUsers() {
    return null;
  }
}
