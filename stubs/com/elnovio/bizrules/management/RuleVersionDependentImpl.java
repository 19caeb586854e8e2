// Stand-in for the host platform's RuleVersionDependentImpl: only the members this code base calls.
package com.elnovio.bizrules.management;

import entity.RuleVersionAware;

public class RuleVersionDependentImpl<T> {
  private final T _owner;

  public RuleVersionDependentImpl(T owner) {
    _owner = owner;
  }

  protected T getOwner() {
    return _owner;
  }

  public void afterDatabaseWrite() {
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public Iterable<? extends RuleVersionAware> getOwners() {
    return null;
  }
}
