// Stand-in for the host platform's AbstractValidatableBeanComparator: only the members this code base calls.
package com.elnovio.pl.system.bundle.validation;

import gw.entity.IEntityType;
import java.util.Map;

public class AbstractValidatableBeanComparator {
  public void registerType(Map<IEntityType, Integer> map, IEntityType iEntityType) {
  }
}
