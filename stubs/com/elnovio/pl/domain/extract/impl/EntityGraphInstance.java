// Stand-in for the host platform's EntityGraphInstance: only the members this code base calls.
package com.elnovio.pl.domain.extract.impl;

import entity.KeyableBean;
import java.util.Collection;

public class EntityGraphInstance {
  public Collection<KeyableBean> getAllBeans() {
    return null;
  }
}
