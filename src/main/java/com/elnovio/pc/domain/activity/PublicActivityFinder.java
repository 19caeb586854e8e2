/*
 * Declares the activity and activity pattern lookups that are exposed through the shared finder
 * field on ActivityCoreExtMethods, which is typed as this interface. Lookups return
 * IQueryBeanResult, except the public-ID lookup, which returns a single Activity.
 */
package com.elnovio.pc.domain.activity;

import entity.Account;
import entity.Activity;
import entity.ActivityPattern;
import entity.AssignableQueue;
import entity.Job;
import entity.JobGroup;
import entity.Policy;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Key;

import typekey.ActivityCategory;
import typekey.ActivityType;

/**
 * Custom Finder interface for the Activity entity.
 */
public interface PublicActivityFinder {
  /**
   * Unlike the other methods, this returns one entity rather than a query result.
   */
  public Activity findActivityByPublicId(String archivePublicId);

  /**
   * Users are given as persistence keys, not User entities.
   */
  IQueryBeanResult<Activity> getAssignedToUsers(Key[] users);

  IQueryBeanResult<Activity> getAssignedToCurrentUser();

  IQueryBeanResult<ActivityPattern> findJobActivityPatterns();

  IQueryBeanResult<ActivityPattern> findPolicyActivityPatterns();

  IQueryBeanResult<ActivityPattern> findAccountActivityPatterns();

  IQueryBeanResult<Activity> findActivitiesByQueues(AssignableQueue[] queues);

  IQueryBeanResult<Activity> findActivitiesByAccount(Account acct);

  IQueryBeanResult<Activity> findActivitiesByJobGroup(JobGroup jobGroup);

  IQueryBeanResult<Activity> findOpenActivitiesByJobAndType(Job forJob, ActivityType type);

  IQueryBeanResult<Activity> findOpenActivitiesByJobAndCategory(Job forJob, ActivityCategory category);

  IQueryBeanResult<Activity> findOpenActivitiesByPolicy(Policy forPolicy);

  IQueryBeanResult<ActivityPattern> findActivityPatterns();
}
