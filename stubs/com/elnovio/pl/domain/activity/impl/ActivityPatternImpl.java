// Stand-in for the host platform's ActivityPatternImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

public class ActivityPatternImpl {
  public Object getOwner() {
    return null;
  }
}
