// Stand-in for the host platform's SubrangeMerger: only the members this code base calls.
package gw.rating.rtm.matchop;

import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import java.util.List;

public class SubrangeMerger {
  public List<OrderedPersistenceAdapter> findAndMergeSubranges(List<OrderedPersistenceAdapter> list, int i) {
    return null;
  }
}
