// Stand-in for the host platform's SpatialPoint: only the members this code base calls.
package gw.api.database.spatial;

import java.math.BigDecimal;

public class SpatialPoint {
  public SpatialPoint(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
  }
}
