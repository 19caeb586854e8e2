// Stand-in for the host platform's GWIterables: only the members this code base calls.
package com.elnovio.commons.collections;

import com.google.common.base.Function;
import entity.EffDated;
import java.util.List;

public class GWIterables {
  public static Function<Iterable<EffDated>, List<EffDated>> toList() {
    return null;
  }
}
