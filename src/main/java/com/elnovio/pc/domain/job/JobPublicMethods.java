package com.elnovio.pc.domain.job;

import com.elnovio.pc.domain.job.impl.JobFinderImpl;
import com.elnovio.pc.domain.job.restrictors.JobQueryRestrictorFactory;
import com.elnovio.pc.domain.note.NoteContainer;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.DoesNotValidateOnCommit;

import entity.Activity;
import entity.ActivityPattern;
import entity.Assignable;
import entity.Document;
import entity.Group;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.PolicyPeriod;
import entity.User;

import gw.api.assignment.UserRoleOwner;
import gw.api.database.IQueryBeanResult;
import gw.api.domain.document.DocumentContainer;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.ActivityCategory;
import typekey.UserRole;

/**
 * Publicly accessible interface for the job entity
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
@SuppressWarnings("squid:MethodCyclomaticComplexity")
public interface JobPublicMethods extends DocumentContainer, NoteContainer, UserRoleOwner, DoesNotValidateOnCommit, InsertCallback {
  /**
   * Interface fields are implicitly static and final, so these are shared single instances. The
   * finder is exposed only through its PublicJobFinder type.
   */
  public static final PublicJobFinder finder = new JobFinderImpl();
  public static final JobTypeHelper types = JobTypeHelper.instance;
  public static final JobQueryRestrictorFactory restrictors = JobQueryRestrictorFactory.instance;

  /**
   * This creates a future job for a base period that is already bound and has not yet reached its effective date.
   */
  public Job createFutureJob(PolicyPeriod basePeriod);

  /**
   * Return all Documents accessible from this job.
   */
  IQueryBeanResult<Document> getDocuments();

  /**
   * Returns all active periods of the job. A job can have several, for example in multi-quote.
   */
  public PolicyPeriod[] getActivePeriods();

  public PolicyPeriod getLatestPeriod();

  /** @return the resulting bound period if this job has one, else null */
  PolicyPeriod getResultingBoundPeriod();

  /**
   * Reports whether this job has more than one period.
   */
  public boolean hasMultiplePeriods();

  /**
   * @return true if this job will result in a new term, false if an existing term
   */
  boolean isNewTerm();

  boolean createsNewPolicy();

  /**
   * @return true if date reconciliation should be performed
   */
  boolean shouldPerformDateReconciliation();

  public UserRole getUserRole(User user);

  /**
   * @return the underwriter associated with this job
   */
  public User getUnderwriter();

  /**
   * @return all activities on the job
   */
  IQueryBeanResult<Activity> getAllActivities();

  /**
   * @return all open activities on the job
   */
  IQueryBeanResult<Activity> getAllOpenActivities();

  /**
   * Get the first activity for the job of a specific pattern
   *
   * @param pattern the pattern to look for
   *
   * @return the first activity found that matches the pattern
   */
  Activity getFirstActivity(ActivityPattern pattern);

  /**
   * Cancel all open activities on the job
   */
  public void cancelOpenActivities();

  /**
   * Cancel all open activities of a specific pattern
   *
   * @param pattern the pattern to cancel
   */
  public void cancelOpenActivities(ActivityPattern pattern);

  /**
   * Cancel all open activities of a specific category
   */
  public void cancelOpenActivitiesForCategory(ActivityCategory category);

  /**
   * Handle the open activity of a specific category
   *
   * @param category the activity category
   */
  public void handleOpenActivity(ActivityCategory category);

  /**
   * Is this job completed?
   *
   * @return true if the job is either withdrawn or declined, else false
   */
  public boolean isComplete();

  /**
   * The maximum number of quotes that can be attached to a job
   *
   * @return the maximum number of quotes
   */
  int getMaxNumberOfQuotes();

  /**
   * @return the maximum number of quotes that we can display in a side by side comparison view
   */
  int getMaxNumberOfSideBySideQuotes();

  /**
   * @return supports multi-quote
   */
  boolean supportsMultiQuote();

  /**
   * @return does job have max number of quotes
   */
  boolean hasMaxNumberOfQuotes();

  /**
   * @return does job have max number of side by side quotes present
   */
  boolean hasMaxNumberOfSideBySideQuotes();

  JobUserRoleAssignment createAndAddRoleAssignment();

  /**
   * @return return list of assigned group-user pair as string
   */
  public String getAllAssigned();

  /**
   * Cascade assignment to related pieces.
   * @param roleAssignmentHolder the assignment that requires cascading
   */
  void cascadeAssignment(Assignable roleAssignmentHolder);

  /**
   * Returns a boxed Boolean rather than a primitive.
   */
  Boolean isOOSJob();

  /**
   * Create a new base period and add it to this Job
   *
   * @param effectiveDate the effective date for the new period
   * @return the newly created base period
   */
  public PolicyPeriod createAndAddBasePeriod(final Date effectiveDate);

  /**
   * Create a new base period.
   *
   * @param effectiveDate the effective date for the new period
   * @return the newly created base period
   */
  PolicyPeriod createBasePeriod(final Date effectiveDate);

  /**
   * These overrides narrow the UserRoleOwner return types to JobUserRoleAssignment, so callers
   * need no cast.
   */
  @Override
  public JobUserRoleAssignment getUserRoleAssignment(User arg0, UserRole arg1);

  @Override
  public JobUserRoleAssignment assignUserRole(User arg0, Group arg1, UserRole arg2);

  @Override
  public JobUserRoleAssignment getUserRoleAssignmentByRole(UserRole arg0);

  @Override
  public JobUserRoleAssignment getOrCreateUserRoleAssignmentByRole(UserRole arg0);

  @Override
  public JobUserRoleAssignment[] getActiveUserRoleAssignments(UserRole arg0);

  @Override
  public JobUserRoleAssignment getCurrentRoleAssignment();

  @Override
  public JobUserRoleAssignment[] getUserRoleAssignmentsByRole(UserRole arg0);

  @OverridesAccessor
  @SuppressWarnings("squid:S00100")
  void setCloseDate(Date closeDate);

  @SuppressWarnings("squid:S00100")
  @OverridesAccessor
  void setSelectedVersion(PolicyPeriod value);

  @OverridesAccessor
  @SuppressWarnings("squid:S00100")
  void addToPeriods(PolicyPeriod period);

}
