// Stand-in for the host platform's EntityGraphInstance: the beans of one root's domain graph.
package com.elnovio.pl.domain.extract.impl;

import entity.KeyableBean;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class EntityGraphInstance {
  private final Collection<KeyableBean> _beans;

  public EntityGraphInstance(Collection<KeyableBean> beans) {
    _beans = Collections.unmodifiableList(new ArrayList<>(beans));
  }

  public Collection<KeyableBean> getAllBeans() {
    return _beans;
  }
}
