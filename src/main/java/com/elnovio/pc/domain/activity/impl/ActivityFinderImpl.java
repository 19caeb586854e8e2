package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pc.domain.activity.ActivityFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.activity.impl.ActivityFinderBaseImpl;
import com.elnovio.pl.system.database.impl.ListQueryProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.AccountProducerCode;
import entity.Activity;
import entity.ActivityPattern;
import entity.AssignableQueue;
import entity.Group;
import entity.GroupUser;
import entity.Job;
import entity.JobGroup;
import entity.Policy;
import entity.ProducerCode;
import entity.User;

import gw.api.database.GroupingQuery;
import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.ActivityCategory;
import typekey.ActivityStatus;
import typekey.ActivityType;
import typekey.AssignmentStatus;

/**
 * Activity finder registered through init(). Each finder method builds a new Activity query whose
 * conditions are ANDed, and returns its select() result.
 */
public class ActivityFinderImpl extends ActivityFinderBaseImpl implements ActivityFinder {

  /**
   * This method will return the activities
   * whose state is set to 'Open' (ActivityStatus.TC_OPEN)
   * and whose assigned group is in the list of groups passed in.
   *
   * @return All open activities for the group.
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByGroups(Key[] groupIDs) {
    // A null groupIDs array throws NullPointerException from Arrays.asList before any query is
    // run.
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    // Activity must be Open
    query.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);

    // Activity must be assigned to at least one of the assigned groups
    query.compareIn(Activity.ASSIGNEDGROUP_PROP.get(), Arrays.asList(groupIDs));

    // execute query
    return query.select();
  }

  /**
   * Each call hands a new instance to ActivityFinderBaseImpl.init; unlike the pattern cache, no
   * instance is kept or reused.
   */
  public static void init() {
    ActivityFinderBaseImpl.init(new ActivityFinderImpl());
  }

  /**
   * Gets all activities for the job passed in.This method will return
   * all the activities in all the status for the job.
   *
   * @return All activities for the job.
   */
  @Override
  public IQueryBeanResult<Activity> findActivitiesByJob(Job job) {
    // No status filter, so closed activities are returned too. A null job throws
    // NullPointerException at getID().
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.JOB_PROP.get(), Relop.Equals, job.getID());
    return q.select();
  }

  /**
   * Gets all activities for the policy passed in. This will include all the
   * activities that are in all the status for the policy.
   *
   * @return All activities for the policy.
   */
  @Override
  public IQueryBeanResult<Activity> findActivitiesByPolicy(Policy policy) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.POLICY_PROP.get(), Relop.Equals, policy.getID());
    return q.select();
  }

  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByJob(Job job) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.JOB_PROP.get(), Relop.Equals, job.getID());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    return q.select();
  }

  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByPolicy(Policy policy) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    q.compare(Activity.POLICY_PROP.get(), Relop.Equals, policy);
    return q.select();
  }

  @Override
  public IQueryBeanResult<Activity> findActivitiesByJobGroup(JobGroup jobGroup) {
    // The job group lives on Job, so the condition goes on the joined Job table. Activities with
    // no job cannot satisfy it.
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    Table jobTable = q.join((ILinkPropertyInfo) Activity.JOB_PROP.get());
    jobTable.compare(Job.JOBGROUP_PROP.get(), Relop.Equals, jobGroup.getID());
    return q.select();
  }

  /**
   * Get all open activities for the Job and Type passed in.
   *
   * @return The list of Activities
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByJobAndType(Job job, ActivityType type) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.JOB_PROP.get(), Relop.Equals, job.getID());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    q.compare(Activity.TYPE_PROP.get(), Relop.Equals, type);
    return q.select();
  }

  /**
   * Get all activities for the activity category passed in and job passed in.
   * Category of activities are default to be open activities.
   *
   * @param job
   * @param cagegory
   * @return list of activities belonging to job and category
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByJobAndCategory(Job job,
                                                                       ActivityCategory cagegory) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.JOB_PROP.get(), Relop.Equals, job.getID());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);

    // Category is stored on ActivityPattern, not Activity, so the filter needs a join through the
    // pattern link. Activities without a pattern cannot match.
    Table actvPatTbl = q.join((ILinkPropertyInfo) Activity.ACTIVITYPATTERN_PROP.get());
    actvPatTbl.compare(ActivityPattern.CATEGORY_PROP.get(), Relop.Equals, cagegory);
    return q.select();
  }

  /**
   * This method will return the activities
   * whose state is set to 'Open' (ActivityStatus.TC_OPEN)
   * and which are assigned to the user passed in.
   *
   * @return All open activities for the user.
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByUser(User user) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    q.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
    return q.select();
  }

  /**
   * This method will return the activities
   * whose state is set to 'Open' (ActivityStatus.TC_OPEN)
   * and whose assigned group is the group passed in.
   *
   * @return All open activities for the group.
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByGroup(Group group) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    q.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID());
    return q.select();
  }

  /**
   * This method will return the activities
   * whose state is set to 'Open' (ActivityStatus.TC_OPEN)
   * and which are assigned to the user passed in, in the group passed in.
   *
   * @return All open activities for the user and group.
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByGroupAndUser(Group group, User user) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    q.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID());
    q.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
    return q.select();
  }

  /**
   * This method will return the activities (regardless of state)
   * which are assigned to the user as well as the group passed in.
   *
   * @return All activities for the user and group.
   */
  @Override
  public IQueryBeanResult<Activity> findActivitiesByGroupAndUser(Group group, User user) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID());
    q.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
    return q.select();
  }

  /**
   * Misassigned means not in a queue and held by the wrong user. A non-null group selects
   * activities of that group whose user is not a member of it. A null group instead selects
   * activities held by any system user, whatever their group.
   */
  @Override
  public IQueryBeanResult<Activity> findMisassignedActivitiesByGroup(Group group) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    // A null group is allowed here, unlike the other finders, and switches to the system-user
    // branch below.
    Key groupId = group != null ? group.getID() : null;

    // Activity must not be currently assigned to a queue
    query.compare(Activity.ASSIGNEDQUEUE_PROP.get(), Relop.Equals, null);

    // Activity must be currently assigned to a group/user that is not a member of that group
    if (groupId == null) {
      // Special case: group is null.
      Query<User> allSystemUsers = Queries.createQuery(User.TYPE.get());
      // A non-null SystemUserType marks a system user.
      allSystemUsers.compare(User.SYSTEMUSERTYPE_PROP.get(), Relop.NotEquals, null);
      query.subselect(Activity.ASSIGNEDUSER_PROP.get(), InOperation.CompareIn, allSystemUsers, User.ID_PROP.get());
    } else {
      query.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, groupId);

      // Exclude activities whose assigned user is a member of the group
      Table groupUserTable = query.subselect(Activity.ASSIGNEDUSER_PROP.get(), InOperation.CompareNotIn, GroupUser.USER_PROP.get());
      groupUserTable.compare(GroupUser.GROUP_PROP.get(), Relop.Equals, groupId);
    }

    // execute query
    return query.select();
  }

  @Override
  public IQueryBeanResult<Activity> findOpenActivities() {
    // withOpen returns the query it was given, so the raw cast back to Query is needed to call
    // select().
    return ((Query) withOpen(Queries.createQuery(Activity.TYPE.get()))).select();
  }

  /**
   * A grouping query, such as a union, gets the open condition on each side, recursing so nested
   * groupings are reached. Any other query must be a Query, or the cast throws ClassCastException.
   * The query passed in is returned.
   */
  @Override
  public <T extends IQuery<Activity>> T withOpen(T iQuery) {
    if (iQuery instanceof GroupingQuery) {
      withOpen(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getLhs()));
      withOpen(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getRhs()));
    } else {
      Query<Activity> query = (Query<Activity>) iQuery;
      // Activity must be Open
      query.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    }
    return iQuery;
  }

  @Override
  public IQueryBeanResult<Activity> findOverdueActivitiesByDate(Date cutoff) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    withOverdue(query, cutoff);
    return query.select();
  }

  /**
   * Overdue means open with target date <= cutoff. The bound is inclusive, so an activity due
   * exactly at the cutoff counts. Grouping queries are handled side by side, as in withOpen.
   */
  @Override
  public <T extends IQuery<Activity>> T withOverdue(T iQuery, Date cutoff) {
    if (iQuery instanceof GroupingQuery) {
      withOverdue(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getLhs()), cutoff);
      withOverdue(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getRhs()), cutoff);
    } else {
      Query<Activity> query = (Query<Activity>) iQuery;
      // Activity must be Open
      query.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);

      // Activity must have a target date that is not greater than the cutoff date
      query.compare(Activity.TARGETDATE_PROP.get(), Relop.LessThanOrEquals, cutoff);
    }
    return iQuery;
  }

  @Override
  public IQueryBeanResult<Activity> findRecentlyCompletedActivitiesByDate(Date cutoff) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    withRecentlyCompleted(query, cutoff);
    return query.select();
  }

  /**
   * Recently completed means status Complete with close date >= cutoff, inclusive. For example, a
   * cutoff of midnight today selects activities closed today. Grouping queries are handled as in
   * withOpen.
   */
  @Override
  public <T extends IQuery<Activity>> T withRecentlyCompleted(T iQuery, Date cutoff) {
    if (iQuery instanceof GroupingQuery) {
      withRecentlyCompleted(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getLhs()), cutoff);
      withRecentlyCompleted(Query.fromRawQuery(((com.elnovio.pl.system.database.impl.GroupingQuery) iQuery.getRawQuery()).getRhs()), cutoff);
    } else {
      Query<Activity> query = (Query<Activity>) iQuery;
      // Completed Activity
      query.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_COMPLETE);

      // Activity must be closed more recently than the cutoff date
      query.compare(Activity.CLOSEDATE_PROP.get(), Relop.GreaterThanOrEquals, cutoff);
    }
    return iQuery;
  }

  @Override
  public IQueryBeanResult<Activity> findInQueueActivitiesByGroup(Group group) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());

    // Activity must be assigned to the group
    query.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID());

    // Activity must be currently assigned to a queue
    query.compare(Activity.ASSIGNEDQUEUE_PROP.get(), Relop.NotEquals, null);

    // execute query
    return query.select();
  }

  /**
   * Returns Assigned activities in any of the queues, skipping assignment-review activities,
   * sorted by target date ascending. A null array or null element throws NullPointerException
   * while IDs are collected.
   */
  @Override
  public IQueryBeanResult<Activity> findActivitiesByQueues(AssignableQueue[] queues) {
    Key[] queueIDs = new Key[queues.length];
    for (int q = 0; q < queues.length; q++) {
      queueIDs[q] = queues[q].getID();
    }

    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.ASSIGNMENTSTATUS_PROP.get(), Relop.Equals, AssignmentStatus.TC_ASSIGNED);
    // don't process assignment review activity
    q.compare(Activity.TYPE_PROP.get(), Relop.NotEquals, ActivityType.TC_ASSIGNMENTREVIEW);
    q.compareIn(Activity.ASSIGNEDQUEUE_PROP.get(), Arrays.asList(queueIDs));

    //  Order by target date ascending
    IQueryBeanResult<Activity> processor = q.select();
    // The ordering is set on the result of select(), not on the query.
    processor.orderBy(Activity.TARGETDATE_PROP.get());

    return processor;
  }

  /**
   * Patterns come from the activity pattern cache, not the database. They are wrapped in
   * ListQueryProcessor so callers get the same result type as the query-based finders.
   */
  @Override
  public IQueryBeanResult<ActivityPattern> findActivityPatterns() {
    return (IQueryBeanResult) new ListQueryProcessor(PCDependencies.getActivityPatternCache().findActivityPatterns(), ActivityPattern.TYPE.get());
  }

  @Override
  public IQueryBeanResult<ActivityPattern> findAccountActivityPatterns() {
    return (IQueryBeanResult) new ListQueryProcessor(PCDependencies.getActivityPatternCache().findAccountActivityPatterns(), ActivityPattern.TYPE.get());
  }

  @Override
  public Activity findActivityByPublicId(String activityPublicId) {
    return (Activity) PLDependencies.getCoreFinder().baseFindByPublicId(Activity.TYPE.get(), activityPublicId);
  }

  @Override
  public IQueryBeanResult<ActivityPattern> findJobActivityPatterns() {
    return (IQueryBeanResult) new ListQueryProcessor(PCDependencies.getActivityPatternCache().findJobActivityPatterns(), ActivityPattern.TYPE.get());
  }

  @Override
  public IQueryBeanResult<ActivityPattern> findPolicyActivityPatterns() {
    return (IQueryBeanResult) new ListQueryProcessor(PCDependencies.getActivityPatternCache().findPolicyActivityPatterns(), ActivityPattern.TYPE.get());
  }

  @Override
  public IQueryBeanResult<Activity> findActivitiesByAccount(Account account) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.ACCOUNT_PROP.get(), Relop.Equals, account.getID());
    return q.select();
  }

  /**
   * Without a current user, or when producer-code security is off for that user, all open
   * activities of the account are returned. Otherwise only those whose policy's producer code of
   * service is one of the user's codes are kept.
   */
  @Override
  public IQueryBeanResult<Activity> findOpenActivitiesByAccount(Account account) {
    Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
    q.compare(Activity.ACCOUNT_PROP.get(), Relop.Equals, account.getID());
    q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);

    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    if (user != null && user.isUseProducerCodeSecurity()) {
      // The join means activities with no policy drop out of q. The union below adds them back
      // when permitted.
      Table policyTable = q.join((ILinkPropertyInfo) Activity.POLICY_PROP.get());
      policyTable.compareIn(Policy.PRODUCERCODEOFSERVICE_PROP.get(), userProducerCodes(user));

      // Account-level activities, those with no policy, are shown only if the user shares a
      // producer code with the account. Both branches repeat the account and open conditions,
      // because the union does not carry them over.
      if (userCanViewAccountLevelActivities(user, account)) {
        // Also include open account-level activities that have no policy
        Query<Activity> accountLevelActivities = Queries.createQuery(Activity.TYPE.get());
        accountLevelActivities.compare(Activity.ACCOUNT_PROP.get(), Relop.Equals, account.getID());
        accountLevelActivities.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
        accountLevelActivities.compare(Activity.POLICY_PROP.get(), Relop.Equals, null);
        return q.union(accountLevelActivities).select();
      }
    }

    return q.select();
  }

  /**
   * True when at least one AccountProducerCode row links the account to one of the user's producer
   * codes.
   */
  private boolean userCanViewAccountLevelActivities(User user, Account account) {
    final Query<AccountProducerCode> q = Queries.createQuery(AccountProducerCode.TYPE.get());
    q.compare(AccountProducerCode.ACCOUNT_PROP.get(), Relop.Equals, account.getID());
    q.compareIn(AccountProducerCode.PRODUCERCODE_PROP.get(), userProducerCodes(user));
    return !q.select().isEmpty();
  }

  /**
   * compareIn on a link column here takes Keys, so producer codes are reduced to their IDs. A user
   * with no codes gives an empty list.
   */
  private List<Key> userProducerCodes(User user) {
    List<Key> userProducerCodes = new ArrayList<>();
    for (ProducerCode producerCode : InternalMethods.asUserInternal(user).getProducerCodes()) {
      userProducerCodes.add(producerCode.getID());
    }
    return userProducerCodes;
  }
}
