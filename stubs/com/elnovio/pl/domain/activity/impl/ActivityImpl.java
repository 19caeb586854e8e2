// Stand-in for the host platform's ActivityImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.Activity;

public class ActivityImpl {
  public Object getBundle() {
    return null;
  }

  public Activity getOwner() {
    return null;
  }
}
