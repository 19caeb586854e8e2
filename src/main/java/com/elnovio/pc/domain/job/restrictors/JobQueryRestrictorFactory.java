package com.elnovio.pc.domain.job.restrictors;

import entity.Account;
import entity.Group;
import entity.User;

import gw.api.database.QueryRestrictor;
import gw.api.database.Relop;
import gw.api.productmodel.Product;
import gw.api.util.Range;
import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.Set;

import typekey.Job;
import typekey.PolicyPeriodStatus;

public final class JobQueryRestrictorFactory {

  /**
   * Single shared instance; the constructor is private.
   */
  public static final JobQueryRestrictorFactory instance = new JobQueryRestrictorFactory();

  private JobQueryRestrictorFactory() {
  }

  private static final Date UNSET_DATE = null;

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job type.
   *
   * @param jobTypes - types of jobs to restrict to
   *
   * @return - QueryRestrictor that restricts based on Job type
   */
  public QueryRestrictor ofTypes( Set<typekey.Job> jobTypes ) {
    return new TypeQueryRestrictor( jobTypes );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job close date.
   *
   * Matches only still open jobs.
   *
   * @return - QueryRestrictor that restrict for jobs without a closed date.
   */
  public QueryRestrictor open() {
    // Equals against a null cutoff selects jobs without a close date; closed() uses NotEquals for
    // the opposite.
    return new CloseDateQueryRestrictor( Relop.Equals, UNSET_DATE );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job close date.
   *
   * Matches only jobs with a close date.
   *
   * @return - QueryRestrictor that restricts for jobs with a close date.
   */
  public QueryRestrictor closed() {
    return new CloseDateQueryRestrictor( Relop.NotEquals, UNSET_DATE );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job close date.
   *
   * Matches only jobs with a close date on or after the provided cutoff.
   *
   * @param cutoff - date threshold to match against Job's close date
   *
   * @return - QueryRestrictor that restricts based on the close date of the job.
   */
  public QueryRestrictor closedOnOrAfter( Date cutoff ) {
    return new CloseDateQueryRestrictor( Relop.GreaterThanOrEquals, cutoff );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on both ends of a Job's close date.
   *
   * Matches only jobs with a close date on or after the start date and before the end date.
   *
   * @param cutoffs - date range to use to eliminate non-matching jobs
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor closedDuring( Range<Date> cutoffs ) {
    // Start is inclusive and end is exclusive. Both restrictors cascade their cutoff to assignment
    // subselects.
    return closedOnOrAfter( cutoffs.getStart() )
      .with( new CloseDateQueryRestrictor( Relop.LessThan, cutoffs.getEnd() ) );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job create time.
   *
   * Matches only jobs with a create time on or after the provided cutoff date.
   *
   * @param cutoff - date to match the jobs create time on or after
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor createdOnOrAfter( Date cutoff ) {
    return new CreateTimeQueryRestrictor( Relop.GreaterThanOrEquals, cutoff );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on Job create time.
   *
   * Matches only jobs with a create time within the range.
   *
   * @param range - date range to match job's by creation time.
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor createdDuring( Range<Date> range ) {
    // Start is inclusive and end is exclusive. Only the start bound is also applied to assignment
    // and activity subselects; the end bound filters the Job only.
    return createdOnOrAfter( range.getStart() )
      .with( new CreateTimeQueryRestrictor( Relop.LessThan, range.getEnd() ) );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the bound property of a Job.
   *
   * Matches only unbound jobs.
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor unbound() {
    return new UnboundQueryRestrictor();
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the bound property of a Job.
   *
   * Matches only bound jobs.
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor bound() {
    return new BoundQueryRestrictor();
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the status of a job
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor statusQueryRestrictor( typekey.PolicyPeriodStatus status ) {
    return new StatusQueryRestrictor( status );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the lock property of a job
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor lockedQueryRestrictor() {
    // Matches jobs with a PolicyPeriod whose Locked flag is true.
    return new LockedQueryRestrictor();
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the account of a job.
   *
   * @param account - the account for the job
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor belongsToAccount( Account account ) {
    return new BelongsToAccountQueryRestrictor( account );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the policy product of a Job.
   *
   * @param product - the product associated to the job
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor ofProduct( Product product ) {
    // Matches on the policy product code equal to the product's public ID, so product must be
    // non-null.
    return new ProductQueryRestrictor( product );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the assigned user of a Job's open Activities.
   *
   * @param user - user that the matching job activities are assigned to
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor activityAssignedToUser( User user ) {
    return new ActivityQueryRestrictor( user );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on the assigned user of a Job's open Activities
   * and on their target date.
   *
   * @param user - user that the matching job activities are assigned to
   * @param dueDate - target date the matching job activities must be before
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor activityTargetDateOnOrBefore( User user, Date dueDate ) {
    // The target date must be strictly before dueDate. A null dueDate drops the date filter and
    // behaves like activityAssignedToUser.
    return new ActivityQueryRestrictor( user, dueDate );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on assigned user of job.
   *
   * @param user - user that the job is assigned to
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor assignedToUser( User user ) {
    return new UserQueryRestrictor( user );
  }

  /**
   * Creates a {@link QueryRestrictor} that restricts on assigned group and/or user.
   *
   * @param group - group that the job is assigned to
   * @param user - user that the job is assigned to
   * @return - QueryRestrictor
   */
  public QueryRestrictor assignedToGroupAndUser( Group group, User user ) {
    // The user must be non-null, because its UserType decides between assignments, activities or
    // both. A null group skips the group check. A user in neither filter leaves the query
    // unrestricted.
    return new JobUserRoleAssignmentAndActivityQueryRestrictor( group, user );
  }

  /**
   *
   * @param groupIds - array of group ids to match against
   * @return - QueryRestrictor
   */
  public QueryRestrictor assignedToAnyGroup( Key[] groupIds ) {
    // Matches jobs where a JobUserRoleAssignment or an Activity is assigned to any of the given
    // groups.
    return new GroupsQueryRestrictor( groupIds );
  }

  /**
   * @param user - user to security check
   *
   * @return - QueryRestrictor
   */
  public QueryRestrictor satisfiesSecurityForUser( User user ) {
    return new UserSecurityQueryRestrictor( user );
  }

  /**
   * @return - QueryRestrictor that restricts on closed jobs that have reached complete.
   */
  public QueryRestrictor complete() {
    // Adds the closed-date check on top of the status check.
    return new CompleteStatusQueryRestrictor().with( entity.Job.restrictors.closed() );
  }
}
