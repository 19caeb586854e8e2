package com.elnovio.pc.domain.policy;

import com.elnovio.pc.domain.note.NoteContainer;
import com.elnovio.pc.system.debug.Debuggable;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Activity;
import entity.AuditInformation;
import entity.Group;
import entity.Job;
import entity.Note;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyUserRoleAssignment;
import entity.Renewal;
import entity.User;

import gw.api.assignment.UserRoleOwner;
import gw.api.database.DBDateRange;
import gw.api.database.IQueryBeanResult;
import gw.api.domain.document.DocumentContainer;
import gw.api.domain.policy.PolicyFinder;
import gw.api.domain.policy.impl.PolicyFinderImpl;
import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import typekey.NoteTopicType;
import typekey.UserRole;

/**
 * Domain interface published to Gosu. It combines debug, document, note and user role owner
 * behavior for Policy.
 */
@PublishInGosu
@EntityInterface(value = InterfaceVisibility.DOMAIN)
public interface PolicyPublicMethods extends Debuggable, DocumentContainer, NoteContainer, UserRoleOwner {

  /**
   * Interface fields are implicitly static and final, so all callers share this one finder
   * instance.
   */
  PolicyFinder finder = new PolicyFinderImpl();

  Note newNote();

  Note newNote(NoteTopicType noteTopicType);

  boolean canViewNotes();

  /**
   * Returns at most maxCount notes.
   */
  List<Note> getMostRecentNotesForView(int maxCount);

  List<Note> getAllNotesForView();

  /**
   * Only notes with the given topic type are returned.
   */
  IQueryBeanResult<Note> getNotes(NoteTopicType topicPigeonHole);

  IQueryBeanResult<Activity> getAllOpenActivities();

  /**
   * Returns all the open Jobs associated with this Policy
   */
  public Job[] getOpenJobs();

  /**
   * @return true if the Policy has an open job of type Rewrite
   */
  boolean hasOpenRewriteJob();

  /**
   * @return true if the Policy has an open job of type Cancellation
   */
  boolean hasOpenCancellationJob();

  /**
   * @return true if the Policy has an open job of type PolicyChange
   */
  boolean hasOpenPolicyChangeJob();


  /**
   * @return true if the Policy has an open job of type Issuance
   */
  boolean hasOpenIssuanceJob();

  /**
   * Checks for an open reinstatement tied to the given closed period, not to the policy as a
   * whole.
   */
  boolean hasOpenReinstateJobForPeriod(PolicyPeriod closedPeriod);

  /**
   * Gets the open Renewal job for this policy.
   *
   * @return the Renewal or NULL if one does not exist.
   */
  Renewal getOpenRenewalJob();

  <T extends Job> boolean hasOpenJobOfType(Class<T> clazz);

  /**
   * Creates a new draft period for a job created at the given date.
   */
  PolicyPeriod createDraftPeriod(Date jobCreateDate);

  /**
   * Creates a period with the given dates and policy number.
   */
  PolicyPeriod createLegacyPeriod(Date periodEffDate, Date periodExpDate, String policyNumber);

  PolicyPeriod getMostRecentBoundPeriodOnMostRecentTerm();

  /**
   * Considers only bound, non-cancelled periods created between the two times and returns the most
   * recent.
   */
  PolicyPeriod findMostRecentNoncancelledBoundPeriodWithinDateRange(Date periodCreationTimeFrom, Date periodCreationTimeTo);

  /**
   * Search for policy numbers among {@link PolicyPeriod}s with a {@link PolicyPeriod#getUpdateTime} in the given {@code dbDateRange}.
   *
   * @param dbDateRange The {@link PolicyPeriod#getUpdateTime} filter.
   * @return A set of {@link PolicyPeriod#getPolicyNumber}s.
   */
  Set<String> findUniquePolicyNumbers(DBDateRange dbDateRange);

  /**
   * Determines if this policy can start a cancellation effective on the provided date.
   *
   * @param cancellationDate the effective date of the proposed cancellation
   * @return {@code null} if a cancellation can be started on this policy at this time, otherwise returns
   * an error message explaining why a cancellation can't be started
   */
  String canStartCancellation(final Date cancellationDate);

  /**
   * Determines if this policy can start a rewrite.
   *
   * @param effectiveDate  the effective date of the proposed rewrite
   * @param expirationDate the expiration date of the proposed rewrite
   * @return {@code null} if a rewrite can be started on this policy at this time, otherwise returns
   * an error message explaining why a rewrite can't be started
   */
  String canStartRewrite(Date effectiveDate, Date expirationDate);

  /**
   * @return a String detailing a reason for why a Renewal cannot be created for the Policy
   */
  String canStartRenewal();

  /**
   * Determines if this policy can start a policy change or comparative rating.
   *
   * @return {@code null} if a policy change or comparative rating can be started on this policy at this time, otherwise returns
   * an error message explaining why a policy change or comparative rating can't be started
   */
  String canStartPolicyChange(final Date date);

  /**
   * Determines if this policy can start an audit job.
   *
   * @return {@code null} if an audit can be started on this policy at this time, otherwise returns
   * an error message explaining why a audit can't be started
   */
  String canStartAudit(final Date date);

  /**
   * Determines if this policy can start an issuance job.
   *
   * @return {@code null} if an issuance can be started on this policy at this time, otherwise returns
   * an error message explaining why a issuance can't be started
   */
  String canStartIssuance();

  /**
   * Determines if the provided date would represent an Out Of Sequence change (backdating) for this policy.
   */
  boolean isOOSChange(Date date);

  /**
   * Also declared on LicensedStatePublicMethods.
   */
  public Product getProduct();

  /**
   * Signal that this Policy is in-force, which typically occurs when
   * one of its PolicyPeriods is Bound and is in range.
   *
   * @param dateEffectuated the moment the Policy is considered in-force
   */
  void markIssued(Date dateEffectuated);

  /**
   * Creates a new role assignment and adds it to this policy.
   */
  PolicyUserRoleAssignment createAndAddRoleAssignment();

  Policy clonePolicy();

  /**
   * Get all AuditInformation for all Cancellation and Audit Jobs associated with this policy
   *
   * @return the AuditInformation
   */
  AuditInformation[] getAllAuditInformations();

  /**
   * Counterpart of setDividedSourcePolicy.
   */
  Policy getDividedSourcePolicy();

  /**
   * Used for tracking policy divisions.
   * Returns a query result containing the source policy that's the counterpart if this policy was the product of a division.
   */
  IQueryBeanResult<Policy> getDividedPoliciesQryResult();

  /**
   * Used for tracking policy divisions.
   * Set the source policy that is the counterpart if this policy was the product of a division.
   */
  void setDividedSourcePolicy(Policy sourcePolicy);

  /**
   * The flag comes with a Callable that produces the accompanying code text.
   */
  void setDoNotArchive(Boolean doNotArchive, Callable<String> doNotArchiveCode);

  Policy getRewrittenToNewAccountSource();

  Policy getRewrittenToNewAccountDestination();

  /**
   * @return the dates on which editing has occurred on the bound policy
   * periods in this policy after they were issued
   */
  Date[] getBoundEditEffectiveDates();

  /**
   * These overrides narrow the UserRoleOwner return types to PolicyUserRoleAssignment, so callers
   * need no cast.
   */
  @Override
  PolicyUserRoleAssignment getUserRoleAssignment(User user, UserRole roleName);

  @Override
  PolicyUserRoleAssignment assignUserRole(User user, Group group, UserRole roleName);

  @Override
  PolicyUserRoleAssignment getUserRoleAssignmentByRole(UserRole roleName);

  @Override
  PolicyUserRoleAssignment getOrCreateUserRoleAssignmentByRole(UserRole role);

  @Override
  PolicyUserRoleAssignment[] getActiveUserRoleAssignments(UserRole roleName);

  @Override
  PolicyUserRoleAssignment getCurrentRoleAssignment();

  @Override
  PolicyUserRoleAssignment[] getUserRoleAssignmentsByRole(UserRole roleName);

  /**
   * Kept for existing callers, and marked deprecated.
   */
  @Deprecated
  void setDoNotPurge(Boolean doNotPurge, Callable<String> doNotPurgeNote);

  /**
   * Like setDoNotArchive, the flag comes with a Callable for its note text.
   */
  void setDoNotDestroy(Boolean doNotDestroy, Callable<String> doNotDestroyNote);

  /**
   * Clears links set when the policy was rewritten to a new account; see the
   * getRewrittenToNewAccount getters above.
   */
  void clearPolicyLinksForRewriteNewAccount();
}
