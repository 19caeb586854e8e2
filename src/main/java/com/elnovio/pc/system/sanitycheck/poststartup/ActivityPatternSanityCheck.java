package com.elnovio.pc.system.sanitycheck.poststartup;

import com.elnovio.pl.system.sanitycheck.PostStartupSanityCheck;

import entity.ActivityPattern;

import gw.pl.exception.GWLifecycleException;

public class ActivityPatternSanityCheck extends PostStartupSanityCheck {

  /**
   * This Sanity Check queries for a "async_quote_completed" ActivityPattern.
   * If it is not found, a GWLifecycle error is thrown to prevent startup.
   */
  @Override
  public void sanityCheck() throws GWLifecycleException {
    // Runs after startup because it queries stored patterns by this exact code. A pattern under
    // any other code does not satisfy it.
    ActivityPattern activityPattern = ActivityPattern.finder.getActivityPatternByCode("async_quote_completed");
    if (activityPattern == null) {
      throw new GWLifecycleException("The ActivityPattern 'async_quote_completed' must exist");
    }
  }
}
