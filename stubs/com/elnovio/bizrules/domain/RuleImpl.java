// Stand-in for the host platform's RuleImpl: only the members this code base calls.
package com.elnovio.bizrules.domain;

import entity.RuleVersionAware;

public class RuleImpl<T> {
  private final T _owner;

  public RuleImpl(T owner) {
    _owner = owner;
  }

  protected T getOwner() {
    return _owner;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public Iterable<? extends RuleVersionAware> getOwners() {
    return null;
  }
}
