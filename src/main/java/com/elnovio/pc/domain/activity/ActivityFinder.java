/*
 * Declares the activity lookups used across the domain: queries by job, policy, account, user,
 * group, queue and date, plus activity pattern lists. Each lookup returns an IQueryBeanResult
 * rather than a list. Three generic helpers take a caller's query and return it with the same
 * static type, so open, overdue and recently completed filters can be chained onto other queries.
 * Implementers must also satisfy ActivityFinderBase and PublicActivityFinder.
 */
package com.elnovio.pc.domain.activity;

import com.elnovio.pl.domain.activity.ActivityFinderBase;

import entity.Account;
import entity.Activity;
import entity.ActivityPattern;
import entity.Group;
import entity.Job;
import entity.Policy;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Key;

import java.util.Date;

/**
 * Custom Finder interface for the Activity entity.
 */
public interface ActivityFinder extends ActivityFinderBase, PublicActivityFinder {

  IQueryBeanResult<Activity> findActivitiesByJob(Job forJob);

  IQueryBeanResult<Activity> findActivitiesByPolicy(Policy forPolicy);

  IQueryBeanResult<Activity> findOpenActivitiesByJob(Job job);

  IQueryBeanResult<Activity> findOpenActivitiesByAccount(Account account);

  IQueryBeanResult<Activity> findOpenActivitiesByUser(User user);

  IQueryBeanResult<Activity> findOpenActivitiesByGroup(Group group);

  /**
   * The "Open" variant, unlike the method below, restricts the same group-and-user match to
   * activities still open.
   */
  IQueryBeanResult<Activity> findOpenActivitiesByGroupAndUser(Group group, User user);

  IQueryBeanResult<Activity> findActivitiesByGroupAndUser(Group group, User user);

  IQueryBeanResult<Activity> findMisassignedActivitiesByGroup(Group group);

  IQueryBeanResult<Activity> findOpenActivities();

  IQueryBeanResult<Activity> findOverdueActivitiesByDate(Date targetDate);

  IQueryBeanResult<Activity> findRecentlyCompletedActivitiesByDate(Date endOfCompletionTimeWindow);

  IQueryBeanResult<Activity> findInQueueActivitiesByGroup(Group group);

  /**
   * Takes persistence keys rather than Group entities, so callers can pass IDs without loading the
   * groups.
   */
  IQueryBeanResult<Activity> findOpenActivitiesByGroups(Key[] groups);

  /**
   * PublicActivityFinder declares this same signature, so a single implementation satisfies both
   * interfaces.
   */
  IQueryBeanResult<ActivityPattern> findActivityPatterns();

  <T extends IQuery<Activity>> T withOverdue(T query, Date targetDate);

  <T extends IQuery<Activity>> T withOpen(T activityQuery);

  <T extends IQuery<Activity>> T withRecentlyCompleted(T activityQuery, Date endOfCompletionTimeWindow);
}
