// Stand-in for the host platform's BeanClassFactoryImpl: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import gw.pl.persistence.core.Bean;

public class BeanClassFactoryImpl {
  public Bean newEmptyInstance(EntityRow row) {
    return null;
  }
}
