// Stand-in for the host platform's RateTableRow: only the members this code base calls.
package gw.rating.rtm.domain.table;

import java.util.List;

public class RateTableRow {
  public List getParameters() {
    return null;
  }

  public boolean hasNoFactors() {
    return false;
  }
}
