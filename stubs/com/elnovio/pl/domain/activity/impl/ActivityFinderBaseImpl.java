// Stand-in for the host platform's ActivityFinderBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import com.elnovio.pc.domain.activity.impl.ActivityFinderImpl;

public class ActivityFinderBaseImpl {
  public static void init(ActivityFinderImpl activityFinderImpl) {
  }
}
