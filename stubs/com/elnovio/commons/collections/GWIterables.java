// Stand-in for the host platform's GWIterables: only the members this code base calls.
package com.elnovio.commons.collections;

import com.google.common.base.Function;
import entity.EffDated;
import java.util.List;

public class GWIterables {
  public static Function<Iterable<EffDated>, List<EffDated>> toList() {
    return iterable -> {
      List<EffDated> list = new java.util.ArrayList<>();
      iterable.forEach(list::add);
      return list;
    };
  }

  public static Function<List<EffDated>, Iterable<EffDated>> filter(java.util.function.Predicate<EffDated> predicate) {
    return list -> {
      List<EffDated> result = new java.util.ArrayList<>();
      for (EffDated bean : list) {
        if (predicate.test(bean)) {
          result.add(bean);
        }
      }
      return result;
    };
  }
}
