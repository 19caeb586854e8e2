// Stand-in for the host platform's EffDatedDiffItemFactory: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.effdate.impl;

import java.util.Comparator;

public interface EffDatedDiffItemFactory {
  default Comparator<EffDatedDiffItem> getDiffItemComparator() {
    return null;
  }
}
