/*
 * Decides archiving questions for policy terms. It blocks changes to data of archived policy
 * periods, builds query restrictions that pick terms to archive or restore, and works out when a
 * term should next be checked for archiving. The two guard methods map a bean to its PolicyPeriod
 * and throw PolicyTermInArchiveException unless the bean is new or sits in an
 * ArchiveRestoreBundle. The candidate check joins the shared candidates query with a test for
 * outstanding contingencies on the policy. The next check date is the latest of several factor
 * dates, where a null factor means that reason does not apply.
 */
package com.elnovio.pc.api.archive;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Activity;
import entity.AuditInformation;
import entity.Document;
import entity.EffDated;
import entity.EffDatedBase;
import entity.EffDatedBranch;
import entity.Extractable;
import entity.Job;
import entity.KeyableBean;
import entity.Message;
import entity.Note;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.PolicyTerm;
import entity.PolicyTermRestoreRequest;
import entity.RootInfo;
import entity.UWIssueHistory;

import gw.api.archive.PCArchivingUtil;
import gw.api.archive.PolicyTermInArchiveException;
import gw.api.archiving.ArchivingLogger;
import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.policy.period.PolicyPeriodQueryFilters;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.plugin.archive.IPCArchivingPlugin;

import java.util.Arrays;
import java.util.Date;

import typekey.ActivityStatus;
import typekey.ContingencyStatus;
import typekey.PolicyTermArchiveState;

/**
 * Internal API methods for PCArchivingUtil.
 */
public class PCArchivingUtilInternal {

  /**
   * Shared instance returned by getInstance. Every other field is a static constant, so calls on
   * it keep no per-call state.
   */
  private static PCArchivingUtilInternal INSTANCE = new PCArchivingUtilInternal();
  /**
   * Day counts are read from config parameters once, when the class loads. ARCHIVE_DELAY is added
   * to a period end or a job close date. DEFAULT_RECHECK_DELAY is added to today for open
   * activities, messages and workflows. RECENT_JOB_COMPLETION_DELAY is added to today, to an audit
   * init date or to a job close date. RECENT_RESTORE_DELAY is added to the last restore date.
   */
  private static final int ARCHIVE_DELAY = (Integer) PCConfigParameters.ArchivePolicyTermDays.getValue();
  private static final int DEFAULT_RECHECK_DELAY = (Integer) PCConfigParameters.ArchiveDefaultRecheckDays.getValue();
  private static final int RECENT_JOB_COMPLETION_DELAY = (Integer) PCConfigParameters.ArchiveRecentJobCompletionDays.getValue();
  private static final int RECENT_RESTORE_DELAY = (Integer) PCConfigParameters.ArchiveDaysRetrievedBeforeArchive.getValue();

  PCArchivingUtilInternal() {

  }

  public static PCArchivingUtilInternal getInstance() {
    return INSTANCE;
  }

  /**
   * The restore process writes into archived data. Its beans are recognised only by the type of
   * their bundle, and both guards let them through.
   */
  public boolean isRestoring(KeyableBean bean) {
    return bean.getBundle() instanceof ArchiveRestoreBundle;
  }

  /**
   * Throws a PolicyTermInArchiveException if the given bean's
   * associated PolicyPeriod is archived and the bean instance
   * is not part of a restore operation.
   */
  public void throwIfArchived(KeyableBean bean) {
    // New beans and beans being restored are never checked. For any other bean, getPolicyPeriod
    // throws IllegalStateException unless the bean is a PolicyPeriod, EffDatedBase, Document, Note
    // or UWIssueHistory.
    if (!bean.isNew() && !isRestoring(bean)) {
      final PolicyPeriod period = getPolicyPeriod(bean);
      // A Document, Note or UWIssueHistory with no period passes without an error.
      if (period != null && period.isArchived()) {
        throw new PolicyTermInArchiveException(period.getPolicyTerm());
      }
    }
  }

  /**
   * Throws a PolicyTermInArchiveException if the current bean is
   * an EffDatedBase, part of an archived PolicyPeriod, and if its
   * property 'prop' points to another extractable graph bean.
   * 'prop' must be an entity link or array property for the check to apply.
   */
  public void throwIfArchived(IEntityPropertyInfo prop, EffDatedBase effDated) {
    // Uses the same exemption for new and restoring beans as the single-argument overload.
    if (!effDated.isNew() && !isRestoring(effDated)) {
      // Get the target type of the prop, if it is applicable.
      IEntityType targetType = null;
      // Only link and array properties have a target entity type. For any other property
      // targetType stays null and nothing is checked.
      if (InternalMethods.asIEntityPropInfoInternal(prop).isLink()) {
        // The link from an effective-dated bean to its own branch is exempt, so it can still be
        // read or set on archived periods.
        if (prop.getName().equals("BranchValue")) {
          return; // The branch link itself is not checked
        } else {
          targetType = (IEntityType) InternalMethods.asIEntityPropInfoInternal(prop).asLink().getFeatureType();
        }
      } else if (InternalMethods.asIEntityPropInfoInternal(prop).isArray()) {
        targetType = InternalMethods.asIEntityPropInfoInternal(prop).asArray().getComponentEntityType();
      }
      if (targetType != null) {
        // No null check is made on the branch here, so the EffDatedBase is expected to have one.
        final PolicyPeriod period = getPolicyPeriod(effDated);
        // Both conditions must hold. A property of an archived period that points to a retained or
        // non-extractable type does not throw.
        if (period.isArchived() && isTargetArchived(targetType)) {
          throw new PolicyTermInArchiveException(period.getPolicyTerm());
        }
      }
    }
  }

  /**
   * A type counts as archived content when three things hold: it is assignable to Extractable, the
   * domain graph support does not retain it, and it is part of the domain graph.
   */
  private boolean isTargetArchived(IEntityType targetType) {
    boolean isExtractable = TypeUtil.isNominallyOrStructurallyAssignable(
        Extractable.TYPE.get(), targetType);
    if (isExtractable) {
      final DomainGraphSupport graphSupport = PLDependencies.getDomainGraphSupport();
      return !graphSupport.retainEntity(targetType) && graphSupport.getDomainGraph().isTypeInGraph(targetType);
    }
    return false;
  }

  /**
   * PolicyPeriod is tested first, so a period maps to itself. An EffDatedBase is cast to EffDated,
   * and its untyped branch is cast to PolicyPeriod.
   */
  private PolicyPeriod getPolicyPeriod(KeyableBean bean) {
    if (bean instanceof PolicyPeriod) {
      return (PolicyPeriod) bean;
    } else if (bean instanceof EffDatedBase) {
      return (PolicyPeriod) ((EffDated) bean).getBranchUntyped();
    } else if (bean instanceof Document) {
      return ((Document) bean).getPolicyPeriod();
    } else if (bean instanceof Note) {
      return ((Note) bean).getPolicyPeriod();
    } else if (bean instanceof UWIssueHistory) {
      return ((UWIssueHistory) bean).getPolicyPeriod();
    } else {
      throw new IllegalStateException( "PCArchivingUtil.getPolicyPeriod called with an unsupported bean" );
    }
  }

  /**
   * Narrows the shared candidates query to this term's ID, so the term passes only if it meets
   * every condition in buildArchivingCandidatesQuery. The contingency check comes first, and when
   * it finds one the query is never run.
   */
  public boolean isArchivingCandidate(PolicyTerm term) {
    final Query<PolicyTerm> query = getArchivingCandidatesQuery();
    query.compare(PolicyTerm.ID_PROP.get(), Relop.Equals, term);
    return !hasOutstandingContingencies(term.getPolicy()) &&
           !query.select().isEmpty();
  }

  //given policy, check if there are any outstanding contingencies,
  //if so, then this policy is not an archiving candidate.
  boolean hasOutstandingContingencies(Policy policy) {
    // anyMatch gives false for a policy with no contingencies. A single contingency whose status
    // is in TF_OUTSTANDINGSTATUSES makes this true.
    Boolean hasMatch = Arrays.asList(policy.getContingencies()).stream().anyMatch(contingency ->
            ContingencyStatus.TF_OUTSTANDINGSTATUSES.getTypeKeys().contains(contingency.getStatus())
    );
    return hasMatch;
  }

  private Query<PolicyTerm> getArchivingCandidatesQuery() {
    final Query<PolicyTerm> query = Queries.createQuery(PolicyTerm.TYPE.get());
    buildArchivingCandidatesQuery(query);
    return query;
  }

  /**
   * Adds one AND group of four conditions. The next check date is null or already due. The
   * policy's DoNotArchive is false. The archive state is not FULLYARCHIVED. The term's ID is not
   * the term of any PolicyPeriod marked ExcludedFromArchive. isArchivingCandidate calls this, and
   * it also fills a query builder passed in by a caller.
   */
  public void buildArchivingCandidatesQuery(final IQueryBuilder<PolicyTerm> query) {
    query.and(new BooleanExpression<PolicyTerm>() {
      public void execute(final Restriction<PolicyTerm> topLevelRestriction) {
        topLevelRestriction.or(new BooleanExpression<PolicyTerm>() {
          public void execute(final Restriction<PolicyTerm> orRestriction) {
            // Next archive check date is unset or has already passed...
            orRestriction.compare(PolicyTerm.NEXTARCHIVECHECKDATE_PROP.get(), Relop.Equals, null);
            // The two comparisons are joined by OR, so a term with no check date counts as due.
            // The full system clock time is used here, while calculateNextArchiveCheckDate works
            // from today at midnight.
            orRestriction.compare(PolicyTerm.NEXTARCHIVECHECKDATE_PROP.get(), Relop.LessThanOrEquals, PLDependencies.getSystemClock().getDateTime());
          }
         });

        // Joins to the owning Policy so that the policy-level DoNotArchive flag can remove all of
        // its terms.
        Table<PolicyTerm> policyTable = topLevelRestriction.join(PolicyTerm.POLICY_PROP.get());
        policyTable.compare(Policy.DONOTARCHIVE_PROP.get(), Relop.Equals, Boolean.valueOf(false));

        // PolicyTerm is not already fully archived...
        topLevelRestriction.compare(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), Relop.NotEquals, PolicyTermArchiveState.TC_FULLYARCHIVED);

        // PolicyTerm does not have any periods that have excluded themselves from archiving...
        Table<PolicyTerm> failedPeriods = topLevelRestriction.subselect(PolicyTerm.ID_PROP.get(),
            InOperation.CompareNotIn, PolicyPeriod.POLICYTERM_PROP.get());
        // One excluded period anywhere in a term is enough to drop the whole term.
        failedPeriods.compare(RootInfo.EXCLUDEDFROMARCHIVE_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, Boolean.valueOf(true));
      }
    });
  }

  /**
   * Keeps only terms that are the PolicyTerm of some PolicyTermRestoreRequest whose RetiredValue
   * is 0.
   */
  public void buildRestoreCandidatesQuery(final IQueryBuilder<PolicyTerm> query) {

    final Table policyTermRestoreRequestTable = query.subselect(InternalMethods.asIEntityPropInfoInternal(PolicyTerm.ID_PROP.get()),
        InOperation.CompareIn, InternalMethods.asIEntityPropInfoInternal(PolicyTermRestoreRequest.POLICYTERM_PROP.get()));
    policyTermRestoreRequestTable.compare( InternalMethods.asIEntityPropInfoInternal(PolicyTermRestoreRequest.RETIREDVALUE_PROP.get()),
        Relop.Equals, Long.valueOf(0L));
  }

  /**
   * Returns the next archive recheck date for the specified policyTerm.
   * Uses the latest date returned via getLatestDate().
   */
  public Date calculateNextArchiveCheckDate(PolicyTerm policyTerm) throws java.rmi.RemoteException {

    // Today at midnight is the base for factors tied to current open work, and it is also one of
    // the dates given to getLatestDate.
    Date today = DateUtil.trimToMidnight(DateUtil.currentDate());

    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Calculating next archive check date for policyTerm: " + policyTerm);

    Date expirationOrWithdrawDate = calculateExpirationOrWithdrawDate(policyTerm);
    Date openJobDate = calculateOpenJobDate(today, policyTerm);
    Date workflowDate = calculateWorkflowDate(today, policyTerm);
    Date openActivityDate = calculateOpenActivityDate(today, policyTerm);
    Date activeMessageDate = calculateActiveMessageDate(today, policyTerm);
    Date scheduledAuditDate = calculateScheduledAuditDate(policyTerm);
    Date openBasedOnJobDate = calculateOpenBasedOnJobDate(today, policyTerm);
    Date recentJobDate = calculateRecentJobDate(policyTerm);
    Date restoreDate = calculateRecentRestoreDate(policyTerm);
    Date archivePluginDate = calculatePluginDate(policyTerm);
    // Example: a period that ended on day 100 with ARCHIVE_DELAY 30 gives day 130. An open
    // activity checked on day 120 with DEFAULT_RECHECK_DELAY 7 gives day 127. The latest of these,
    // day 130, is chosen. Factors that returned null are the ones that do not apply.
    Date nextArchiveCheckDate = PCArchivingUtil.getLatestDate(expirationOrWithdrawDate, openJobDate, workflowDate, openActivityDate, activeMessageDate, scheduledAuditDate, openBasedOnJobDate, recentJobDate, restoreDate, archivePluginDate, today);

    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Next archive check date for policyTerm: " + policyTerm + " = " + nextArchiveCheckDate);

    return nextArchiveCheckDate;
  }

  Date calculateExpirationOrWithdrawDate(PolicyTerm term) {
    Date expirationOrWithdrawDate;
    // If any period is still unlocked, expiry is not relevant yet. calculateOpenJobDate covers
    // that case, because hasOpenJobInCurrentOrPriorTerm returns true under the same condition.
    if (!term.isAllPeriodsLocked()) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found open jobs in the current term; ignoring expiration/close date.");
      return null;
    } else if (term.hasPromotedPeriod()) { // This term includes a promoted period.
      Query<PolicyPeriod> boundInForcePeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
      boundInForcePeriodQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
      PolicyPeriodQueryFilters.boundInForce(boundInForcePeriodQuery);
      // A promoted term is expected to have one bound in-force period. Its PeriodEnd plus
      // ARCHIVE_DELAY is the result.
      PolicyPeriod boundInForcePeriod = boundInForcePeriodQuery.select().getAtMostOneRow();
      expirationOrWithdrawDate = DateUtil.addDays(boundInForcePeriod.getPeriodEnd(), ARCHIVE_DELAY);
    } else { // This term has no promoted period; use the close date of its job.
      Query<PolicyPeriod> abandonedPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
      abandonedPeriodQuery.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
      abandonedPeriodQuery.join(PolicyPeriod.JOB_PROP.get());
      // With no promoted period, the first period returned, in no set order, supplies the job
      // whose CloseDate plus ARCHIVE_DELAY is used.
      PolicyPeriod withdrawnPeriod = abandonedPeriodQuery.select().getFirstResult();
      expirationOrWithdrawDate = DateUtil.addDays(withdrawnPeriod.getJob().getCloseDate(), ARCHIVE_DELAY);
    }
    return expirationOrWithdrawDate;
  }

  /**
   * The check is put off by RECENT_JOB_COMPLETION_DELAY days from checkDate while a job is open in
   * this term or an earlier one.
   */
  Date calculateOpenJobDate(Date checkDate, PolicyTerm term) {
    if (!hasOpenJobInCurrentOrPriorTerm(term)) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no open jobs in current or prior terms; ignoring open job date.");
      return null;
    }
    final Date openJobDate = DateUtil.addDays(checkDate, RECENT_JOB_COMPLETION_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Open job date = " + openJobDate);
    return openJobDate;
  }

  /**
   * Returns true as soon as the current term has an unlocked period. Otherwise it looks for
   * unlocked periods of the same policy with a lower term number. Example: current term 3 with an
   * unlocked period in term 1 gives true. An unknown current term number gives false.
   */
  boolean hasOpenJobInCurrentOrPriorTerm(PolicyTerm term) {
    if (!term.isAllPeriodsLocked()) {
      return true;
    }
    final Integer currentTermNumber = term.findTermNumber();
    if (currentTermNumber == null) {
      return false;
    }
    final Query<PolicyPeriod> priorTermPeriods = Queries.createQuery(PolicyPeriod.TYPE.get());
    priorTermPeriods.compare(PolicyPeriod.POLICY_PROP.get(), Relop.Equals, term.getPolicy());
    priorTermPeriods.compare(PolicyPeriod.TERMNUMBER_PROP.get(), Relop.NotEquals, null);
    priorTermPeriods.compare(PolicyPeriod.TERMNUMBER_PROP.get(), Relop.LessThan, currentTermNumber);
    priorTermPeriods.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, Boolean.valueOf(false));
    return !priorTermPeriods.select().isEmpty();
  }

  Date calculateOpenActivityDate(Date checkDate, PolicyTerm term) {
    final Query<Activity> openActivityQuery = Queries.createQuery(Activity.TYPE.get());
    openActivityQuery.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
    // Joins each activity to its job and then to that job's periods, keeping open activities whose
    // job has a period in this term.
    Table<Activity> periodTable = openActivityQuery.join(Activity.JOB_PROP.get()).join(PolicyPeriod.JOB_PROP.get());
    periodTable.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
    if (openActivityQuery.select().isEmpty()) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no open activities; ignoring open activity date.");
      return null;
    }
    final Date openActivityDate = DateUtil.addDays(checkDate, DEFAULT_RECHECK_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Open activity date = " + openActivityDate);
    return openActivityDate;
  }

  Date calculateActiveMessageDate(Date checkDate, PolicyTerm term) {
    final Query<Message> activeMessageQuery = Queries.createQuery(Message.TYPE.get());
    // Every message tied to a period of this term counts. There is no status filter, so any such
    // row delays the check.
    Table<Message> periodTable = activeMessageQuery.join(Message.POLICYPERIOD_PROP.get());
    periodTable.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
    if (activeMessageQuery.select().isEmpty()) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no active messages; ignoring active message date.");
      return null;
    }
    final Date activeMessageDate = DateUtil.addDays(checkDate, DEFAULT_RECHECK_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Active message date = " + activeMessageDate);
    return activeMessageDate;
  }

  Date calculateScheduledAuditDate(PolicyTerm term) {
    final Query<AuditInformation> scheduledAuditQuery = Queries.createQuery(AuditInformation.TYPE.get());
    scheduledAuditQuery.compare(AuditInformation.POLICYTERM_PROP.get(), Relop.Equals, term);
    // A scheduled audit is an AuditInformation of this term with no Audit linked and Waive not
    // TRUE. The one with the latest InitDate is used, plus RECENT_JOB_COMPLETION_DELAY.
    scheduledAuditQuery.compare(AuditInformation.AUDIT_PROP.get(), Relop.Equals, null);
    scheduledAuditQuery.compare(AuditInformation.WAIVE_PROP.get(), Relop.NotEquals, Boolean.TRUE);
    AuditInformation auditInformationWithLatestInitDate = (AuditInformation) scheduledAuditQuery.select().orderByDescending(AuditInformation.INITDATE_PROP.get()).getFirstResult();
    if (auditInformationWithLatestInitDate == null) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no scheduled audits; ignoring scheduled audit date.");
      return null;
    }
    final Date scheduledAuditDate = DateUtil.addDays(auditInformationWithLatestInitDate.getInitDate(), RECENT_JOB_COMPLETION_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Scheduled audit date = " + scheduledAuditDate);
    return scheduledAuditDate;
  }

  Date calculateOpenBasedOnJobDate(Date checkDate, PolicyTerm term) {
    final Query<Job> openBasedOnJobQuery = Queries.createQuery(Job.TYPE.get());
    openBasedOnJobQuery.compare(Job.CLOSEDATE_PROP.get(), Relop.Equals, null);
    Table<Job> periodTable = openBasedOnJobQuery.join(PolicyPeriod.JOB_PROP.get());
    // Finds open jobs (CloseDate null) whose period has a BasedOn ID naming a period of this term.
    // This catches work started from this term even when it belongs to another term.
    Table<Job> basedOnPeriodTable = periodTable.subselect(EffDatedBranch.BASEDONID_DYNPROP.get(PolicyPeriod.TYPE.get()), InOperation.CompareIn, PolicyPeriod.ID_PROP.get());
    basedOnPeriodTable.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
    if (openBasedOnJobQuery.select().isEmpty()) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no open based on jobs; ignoring open based on job date.");
      return null;
    }
    final Date openBasedOnJobDate = DateUtil.addDays(checkDate, RECENT_JOB_COMPLETION_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Open based on job date = " + openBasedOnJobDate);
    return openBasedOnJobDate;
  }

  Date calculateWorkflowDate(Date checkDate, PolicyTerm term) {
    final Query<PolicyPeriodWorkflow> query = Queries.createQuery(PolicyPeriodWorkflow.TYPE.get());
    // Any workflow on a period of this term delays the check, whatever its state.
    Table<PolicyPeriodWorkflow> policyPeriodTable = query.join(PolicyPeriodWorkflow.POLICYPERIOD_PROP.get());
    policyPeriodTable.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
    if (query.select().isEmpty()) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no workflows; ignoring workflow date.");
      return null;
    }
    final Date activeWorkflowDate = DateUtil.addDays(checkDate, DEFAULT_RECHECK_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Workflow date = " + activeWorkflowDate);
    return activeWorkflowDate;
  }

  Date calculateRecentJobDate(PolicyTerm term) {
    final Query<Job> recentJobQuery = Queries.createQuery(Job.TYPE.get());
    recentJobQuery.compare(Job.CLOSEDATE_PROP.get(), Relop.NotEquals, null);
    Table<Job> periodTable = recentJobQuery.join(PolicyPeriod.JOB_PROP.get());
    periodTable.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, term);
    // Ordering closed jobs by CloseDate, newest first, picks the most recent completion. That date
    // plus RECENT_JOB_COMPLETION_DELAY keeps recently finished terms out of the archive.
    Job jobWithLatestCloseDate = (Job) recentJobQuery.select().orderByDescending(Job.CLOSEDATE_PROP.get()).getFirstResult();
    if (jobWithLatestCloseDate == null) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Found no recent completed jobs; ignoring recent completed job date.");
      return null;
    }
    final Date recentCompletedJobDate = DateUtil.addDays(jobWithLatestCloseDate.getCloseDate(), RECENT_JOB_COMPLETION_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Recent completed job date = " + recentCompletedJobDate);
    return recentCompletedJobDate;
  }

  Date calculateRecentRestoreDate(PolicyTerm policyTerm) {
    // A term that has never been restored has no restore date, so this factor drops out.
    final Date restoreDate = policyTerm.getLastRestoreDate();
    if (restoreDate == null) {
      ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "PolicyTerm has not been retrieved; ignoring retrieve date.");
      return null;
    }
    final Date finalRestoreDate = DateUtil.addDays(restoreDate, RECENT_RESTORE_DELAY);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Last retrieve date = " + finalRestoreDate);
    return finalRestoreDate;
  }

  Date calculatePluginDate(PolicyTerm policyTerm) throws java.rmi.RemoteException {
    // The configured plugin's date is passed on unchanged and competes in getLatestDate, so a
    // plugin can push the check later. A RemoteException from the plugin reaches the caller.
    IPCArchivingPlugin archivePlugin = (IPCArchivingPlugin) PLDependencies.getPluginConfig().getPlugin(IPCArchivingPlugin.class);
    Date pluginDate = archivePlugin.getArchiveDate(policyTerm);
    ArchivingLogger.debug(Thread.currentThread().getId() + ": " + "Plugin date = " + pluginDate);
    return pluginDate;
  }
}
