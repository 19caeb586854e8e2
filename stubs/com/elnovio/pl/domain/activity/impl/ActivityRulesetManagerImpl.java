// Stand-in for the host platform's ActivityRulesetManagerImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

public class ActivityRulesetManagerImpl {
  public static void init() {
  }
}
