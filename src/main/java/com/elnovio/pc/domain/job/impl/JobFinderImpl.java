package com.elnovio.pc.domain.job.impl;

import com.google.common.collect.Sets;
import com.elnovio.pc.domain.job.JobFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.Account;
import entity.Group;
import entity.GroupUser;
import entity.Issuance;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.Policy;
import entity.Renewal;
import entity.Submission;
import entity.User;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryOptimizers;
import gw.api.database.QueryRestrictor;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.productmodel.Product;
import gw.api.system.PCConfigParameters;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.Set;

public class JobFinderImpl extends Finder implements JobFinder {
  /**
   * Initializes the finder implementation.
   */
  public static void init() {
    // Registers a new instance as the shared job finder, replacing any finder registered earlier.
    PCDependencies.setJobFinder( new JobFinderImpl() );
  }

  /**
   * Finds (at most one) Job by job number.
   *
   * @param jobNumber the job number (as a string).
   * @return job having this job number (or null, if no match).
   */
  @Override
  public Job findJobByJobNumber( final String jobNumber ) {
    // getAtMostOneRow returns null when no job has this number.
    return (Job) Queries.createQuery( Job.TYPE.get() )
      .compare( Job.JOBNUMBER_PROP.get(), Relop.Equals, jobNumber )
      .select()
      .getAtMostOneRow();
  }

  /**
   * Finds other work order Jobs assigned to the specified user.
   *
   * @param user the user to check for assigned Jobs.
   * @return a query result containing the matching jobs.
   */
  @Override
  public IQueryBeanResult<Job> findDesktopOtherWorkOrdersJobsByUser( final User user ) {
    // Routed through the private set-based overload so the same assignment restriction and index
    // hint apply.
    return findJobsOfTypesByUser( Job.types.getOtherWorkOrderTypes(), user );
  }

  /**
   * Finds Jobs of specified type assigned to the specified User.
   *
   * @param jobType    the subtype of Job to select, as a typekey.
   * @param user the user to check for assigned Jobs.
   * @return a query result containing the matching jobs.
   */
  @Override
  public IQueryBeanResult<Job> findJobsOfTypeByUser( final typekey.Job jobType, final User user ) {
    // A single type is wrapped in a set so it shares the set-based query path.
    return findJobsOfTypesByUser( Sets.newHashSet( jobType ), user );
  }

  /**
   * Finds Submission Jobs on the specified Account.
   *
   * @param account the Account to retrieve Submissions for.
   * @return A Submission query result.
   */
  @Override
  public IQueryBeanResult<Submission> findSelectedSubmissionsByAccount( final Account account ) {
    // Submissions have no account of their own, so the account is matched through the joined
    // Policy row.
    final Query<Submission> submissionQuery = Queries.createQuery( Submission.TYPE.get() );
    final Table<Policy> policyTable =
      submissionQuery.join( (ILinkPropertyInfo) Submission.POLICY_PROP.get() );
    policyTable.compare( Policy.ACCOUNT_PROP.get(), Relop.Equals, account );
    return submissionQuery.select();
  }

  /**
   * Find the Submission and Issuance Jobs assigned to a User.
   *
   * @param user the user to check for assigned Jobs.
   * @return a query result containing the matching jobs.
   */
  @Override
  public IQueryBeanResult<Job> findSubmissionsAndIssuancesByUser( final User user ) {
    final Set<typekey.Job> submissionAndIssuanceTypes =
      Sets.newHashSet( typekey.Job.TC_SUBMISSION, typekey.Job.TC_ISSUANCE );

    return findJobsOfTypesByUser( submissionAndIssuanceTypes, user );
  }

  /**
   * Find the Renewals assigned to a User.
   *
   * @param user the user to check for assigned Renewals.
   * @return a query result containing the matching renewal.
   */
  @Override
  public IQueryBeanResult<Renewal> findRenewalsByUser( final User user ) {
    // Unlike findJobsOfTypesByUser, this query never gets the DisableIndexFastFullScanForJobSearch
    // optimizer, even when that parameter is on.
    return Job.restrictors
      .assignedToUser( user )
      .buildQuery( Renewal.TYPE.get() )
      .select();
  }

  /**
   * Finds Jobs of a specified subtype which are misassigned -- either within a specified
   * group, or to the system as a whole.
   *
   * With a group, a job is considered "misassigned" if it has a user role assignment for the
   * group whose assigned User does NOT belong to the group. Without a group, a job is matched
   * if it has a user role assignment to a system user.
   *
   * @param jobType   the Job sub-type to search for
   * @param group the Group for which to find misassigned jobs; if null, the search covers
   *   the system as a whole.
   * @return IQueryBeanResult of Job beans
   */
  @Override
  public IQueryBeanResult<Job> findMisassignedJobsOfType(
    final typekey.Job jobType,
    final Group group ) {

    // A single type is wrapped in a set for the set-based overload. A null group means a
    // system-wide search.
    return findMisassignedJobsOfType( Sets.newHashSet( jobType ), group );
  }

  /**
   * Find misassigned other work order Jobs for a group.
   *
   * @param group the group to find work orders for
   * @return IQueryBeanResult of Job beans
   */

  @Override
  public IQueryBeanResult<Job> findMisassignedDesktopPolicyChangesFor( final Group group ) {
    return findMisassignedJobsOfType( Job.types.getOtherWorkOrderTypes(), group );
  }

  /**
   * Finds Jobs of a specified types assigned to a specified User.
   *
   * @param jobTypes the Job types
   * @param user     the User
   * @return IQueryBeanResult of Job beans
   */
  @Override
  public IQueryBeanResult<Job> findJobsOfTypesByUser( final typekey.Job[] jobTypes, final User user ) {
    return findJobsOfTypesByUser( Sets.newHashSet( jobTypes ), user );
  }

  /**
   * All user-based job searches end here, so the optional optimizer below is applied to every one
   * of them.
   */
  private IQueryBeanResult<Job> findJobsOfTypesByUser( final Set<typekey.Job> jobTypes, final User user ) {
    final IQuery<Job> query = Job.restrictors
      .ofTypes( jobTypes )
      .with( Job.restrictors.assignedToUser( user ) )
      .buildQuery( Job.TYPE.get() );

    // When this parameter is true, the query carries a hint that disables index fast full scans.
    // Otherwise the database chooses the plan.
    if( (Boolean) PCConfigParameters.DisableIndexFastFullScanForJobSearch.getValue() ) {
      query.getRawQuery().addOptimizer( QueryOptimizers.createDisableIndexFastFullScan() );
    }

    return query.select();
  }

  /**
   * Find Submission on the basis of it's JobNumber
   * @param jobNumber the job number (as a string).
   * @return Job having this job number (or null, if no match).
   */
  @Override
  public Submission findSubmissionByNumber( final String jobNumber) {
    final Query<Submission> query =  Queries.createQuery( Submission.TYPE.get() );
    query.compare( Submission.JOBNUMBER_PROP.get(), Relop.Equals, jobNumber );
    final IQueryBeanResult<Submission> qp = query.select();
    // The lookup reads through the global bean cache and refreshes it with the loaded row.
    // getAtMostOneRow then gives null when no row matches.
    qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    return qp.getAtMostOneRow();
  }

  /**
   * Find Issuance on the basis of it's JobNumber
   * @param jobNumber the job number (as a string).
   * @return Job having this job number (or null, if no match).
   */
  @Override
  public Issuance findIssuanceByNumber( final String jobNumber ) {
    final Query<Issuance> query = Queries.createQuery( Issuance.TYPE.get() );
    query.compare( Issuance.JOBNUMBER_PROP.get(), Relop.Equals, jobNumber );
    final IQueryBeanResult<Issuance> qp = query.select();
    // Same cache behaviour as findSubmissionByNumber.
    qp.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    return qp.getAtMostOneRow();
  }

  /**
   * Find Jobs assigned to specified group of specified type
   * @param jobType the type of job to find
   * @param group the group for which the job have been assigned
   * @return IQueryBeanResult of Job beans with matching criteria
   */
  @Override
  public IQueryBeanResult<Job> findJobsOfTypeByGroup( final typekey.Job jobType, final Group group ) {
    return findJobsOfTypesForGroup( Sets.newHashSet( jobType ), group );
  }

  /**
   * A null product skips the product filter. A null closed flag returns both open and closed jobs.
   * The user's security restriction is always added. jobType must not be null, because it sets the
   * queried subtype and so the result type.
   */
  @Override
  public IQueryBeanResult<Job> findJobsByAccountAndProduct( final Account account, final Boolean closed, final typekey.Job jobType, final Product product, final User user ) {
    QueryRestrictor restrictor = Job.restrictors
        .belongsToAccount( account )
        .with( Job.restrictors.satisfiesSecurityForUser( user ) );

    if( product != null ) {
      restrictor = restrictor.with( Job.restrictors.ofProduct( product ) );
    }
    if( closed != null ) {
      if( closed ) {
        restrictor = restrictor.with( Job.restrictors.closed() );
      } else {
        restrictor = restrictor.with( Job.restrictors.open() );
      }
    }

    return restrictor
        .buildQuery( jobType.getEntityIntrinsicType() )
        .select();
  }

  private IQueryBeanResult<Job> findMisassignedJobsOfType( final Set<typekey.Job> jobTypes, final Group group ) {
    // A null group yields a null key, which selects the system-wide branch below.
    final Key groupId = group != null ? group.getID() : null;

    // Find all jobs of these types
    final Query<Job> query = (Query<Job>) Job.restrictors.ofTypes( jobTypes ).buildQuery( Job.TYPE.get() );

    // Find all job user role records correlated to the jobs found above
    final Table<Job> userRoleAssignmentTable = query.subselect( Job.ID_PROP.get(), InOperation.CompareIn, JobUserRoleAssignment.JOB_PROP.get() );

    // System-wide, any role assignment held by a system user (non-null SystemUserType) counts as
    // misassigned.
    if( groupId == null ) {
      // Get all the system users
      final Query<User> allSystemUsers = Queries.createQuery( User.TYPE.get() );
      // Users with a null SystemUserType are ordinary users and are excluded.
      allSystemUsers.compare( User.SYSTEMUSERTYPE_PROP.get(), Relop.NotEquals, null );
      // Restrict to user role assignments whose assigned user is a system user
      userRoleAssignmentTable.subselect( JobUserRoleAssignment.ASSIGNEDUSER_PROP.get(), InOperation.CompareIn, allSystemUsers, User.ID_PROP.get() );
    } else {
      // Update the collection to intersect with JobUserRoleAssignment entries assigned to the group specified
      userRoleAssignmentTable.compare( JobUserRoleAssignment.ASSIGNEDGROUP_PROP.get(), Relop.Equals, groupId );
      // Update the collection to NOT intersect with these entries assigned to a user within the specified group.
      final Table guTable = userRoleAssignmentTable.subselect( JobUserRoleAssignment.ASSIGNEDUSER_PROP.get(), InOperation.CompareNotIn, GroupUser.USER_PROP.get() );
      // Restrict to single group.
      guTable.compare( GroupUser.GROUP_PROP.get(), Relop.Equals, groupId );
    }

    return query.select();
  }

  /**
   * group must not be null. There is no system-wide fallback here, unlike
   * findMisassignedJobsOfType.
   */
  private IQueryBeanResult<Job> findJobsOfTypesForGroup( final Set<typekey.Job> jobTypes, final Group group ) {
    // Find all jobs of these types
    final Query<Job> query =
          (Query<Job>) Job.restrictors
        .ofTypes( jobTypes )
        .buildQuery( Job.TYPE.get() );

    // Find all job user role records correlated to the jobs found above
    final Table<Job> jobTable = query.subselect( Job.ID_PROP.get(), InOperation.CompareIn,
                                                 JobUserRoleAssignment.JOB_PROP.get() );

    // Update the collection to intersect with user role assignment entries assigned to the group specified
    jobTable.compare( JobUserRoleAssignment.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID() );

    return query.select();
  }
}
