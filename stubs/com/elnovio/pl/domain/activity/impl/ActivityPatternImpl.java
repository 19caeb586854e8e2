// Stand-in for the host platform's ActivityPatternImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

public class ActivityPatternImpl {
  private final entity.ActivityPattern _owner;

  public ActivityPatternImpl(entity.ActivityPattern owner) {
    _owner = owner;
  }

  protected entity.ActivityPattern getOwner() {
    return _owner;
  }
}
