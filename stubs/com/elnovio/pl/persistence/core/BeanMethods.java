// Stand-in for the host platform's BeanMethods: only the members this code base calls.
package com.elnovio.pl.persistence.core;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

public class BeanMethods {
  public static IEntityType getIntrinsicType(Bean bean) {
    return bean.getIntrinsicType();
  }
}
