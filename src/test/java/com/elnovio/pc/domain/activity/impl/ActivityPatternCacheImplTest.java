/*
 * Checks that the activity pattern cache, initialised after the patterns are committed, gives for
 * each level that level's own patterns followed by those marked for all levels.
 */
package com.elnovio.pc.domain.activity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ActivityPattern;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import typekey.ActivityPatternLevel;

class ActivityPatternCacheImplTest {

  @Test
  void eachLevelListsItsOwnPatternsAndThoseForAllLevels() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    bundle.add(pattern("Review account", ActivityPatternLevel.TC_ACCOUNT));
    bundle.add(pattern("Review job", ActivityPatternLevel.TC_JOB));
    bundle.add(pattern("Review anything", ActivityPatternLevel.TC_ALL));
    bundle.commit();

    ActivityPatternCacheImpl.init();

    // Job and account lists put their own pattern before the all-level one. No pattern is at
    // policy level, so the policy list holds only "Review anything".
    assertEquals(List.of("Review job", "Review anything"), subjects(PCDependencies.getActivityPatternCache().findJobActivityPatterns()));
    assertEquals(List.of("Review account", "Review anything"), subjects(PCDependencies.getActivityPatternCache().findAccountActivityPatterns()));
    assertEquals(List.of("Review anything"), subjects(PCDependencies.getActivityPatternCache().findPolicyActivityPatterns()));
  }

  private static ActivityPattern pattern(String subject, ActivityPatternLevel level) {
    // The pattern is created without a bundle; the test adds it to one itself.
    ActivityPattern pattern = new ActivityPattern();
    pattern.setFieldValue("Subject", subject);
    pattern.setFieldValue("PatternLevel", level);
    return pattern;
  }

  /**
   * Maps the patterns to their subjects in list order, so the assertions compare order as well as
   * contents.
   */
  private static List<String> subjects(List<ActivityPattern> patterns) {
    return patterns.stream().map(ActivityPattern::getSubject).collect(Collectors.toList());
  }
}
