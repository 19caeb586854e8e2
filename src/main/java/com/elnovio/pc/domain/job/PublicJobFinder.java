/*
 * Declares job lookups: a single job by its job number, plus query results for a user's jobs, a
 * user's jobs of one type, an account's selected submissions, a user's submissions and issuances,
 * and a user's renewals.
 */
package com.elnovio.pc.domain.job;

import entity.Account;
import entity.Job;
import entity.Renewal;
import entity.Submission;
import entity.User;

import gw.api.database.IQueryBeanResult;

public interface PublicJobFinder
{
  public Job findJobByJobNumber( String jobNumberParam );
  public IQueryBeanResult<Job> findDesktopOtherWorkOrdersJobsByUser( User user );
  public IQueryBeanResult<Job> findJobsOfTypeByUser( typekey.Job typeCodeParam, User assignedUserParam );
  public IQueryBeanResult<Submission> findSelectedSubmissionsByAccount( Account accountParam );
  public IQueryBeanResult<Job> findSubmissionsAndIssuancesByUser( User user );
  public IQueryBeanResult<Renewal> findRenewalsByUser( User user );
}
