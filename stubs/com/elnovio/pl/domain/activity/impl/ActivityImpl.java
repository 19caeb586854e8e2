// Stand-in for the host platform's ActivityImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.Activity;

public class ActivityImpl {
  private final entity.Activity _owner;

  public ActivityImpl(entity.Activity owner) {
    _owner = owner;
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner.getBundle();
  }

  protected entity.Activity getOwner() {
    return _owner;
  }
}
