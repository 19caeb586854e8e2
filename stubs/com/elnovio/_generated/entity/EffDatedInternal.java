// Stand-in for the host platform's EffDatedInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Comparator;

public interface EffDatedInternal {
  Comparator<? super Object> EFFECTIVE_DATE_COMPARATOR = null;
}
