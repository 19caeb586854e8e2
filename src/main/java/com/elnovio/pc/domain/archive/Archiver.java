/*
 * Archives and restores policy terms through an ArchiveHandler, acting as one shared instance that
 * init registers with PCDependencies. Before archiving, a term must pass a date check and then a
 * candidate query; a rejected term is logged and, by default, rejected with a user-displayable
 * exception. A restore creates follow-up activities for the term's restore requests: one failure
 * activity per flagged request if retrieval throws, or at most one success activity per user and
 * term when it succeeds, with the handled requests removed.
 */
package com.elnovio.pc.domain.archive;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Activity;
import entity.ActivityPattern;
import entity.KeyableBean;
import entity.PolicyTerm;
import entity.PolicyTermRestoreRequest;
import entity.User;

import gw.api.archiving.ArchivingLogger;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ExceptionUtil;
import gw.util.concurrent.LockingLazyVar;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import typekey.ArchiveMethod;

public class Archiver {

  /**
   * The package-private constructor keeps creation within the package, where _archiveHolder builds
   * the shared instance.
   */
  Archiver(){
  }

  public void sendPolicyTermToArchive(PolicyTerm policyTerm) throws RemoteException {
    // Defaults to throwing when the term is not valid for archiving.
    sendPolicyTermToArchive(policyTerm, true);
  }

  public void sendPolicyTermToArchive(PolicyTerm policyTerm, boolean shouldThrowIfInvalidTerm) throws RemoteException {

    if (!PCArchiveConfigUtil.isArchiveEnabled()) {
      ArchivingLogger.info("Archiving is not enabled in the server config.");
      return;
    }
    ArchivingLogger.info("Request to send policy term: " + policyTerm.getDisplayName() + " to the archive.");
    // Example: if the calculated date is ten days after now, the term is stamped with that date
    // and rejected. It is evaluated again only when the clock reaches the date.
    Date calculatedDate = PCArchivingUtilInternal.getInstance().calculateNextArchiveCheckDate(policyTerm);
    ArchivingLogger.debug("Archive validation: Next archive check date calculated to be: " + calculatedDate);
    Date nowDate = PLDependencies.getSystemClock().getDateTime();
    if(nowDate.getTime() < calculatedDate.getTime()){
      ArchivingLogger.debug("Archive validation: Failed date checks");
      // The date is written to the term before the exception may be thrown, so a caller that
      // commits despite the rejection still records when to check again.
      policyTerm.setNextArchiveCheckDate(calculatedDate);
      logAndMaybeThrowArchivingInvalidTermException(policyTerm, shouldThrowIfInvalidTerm);
      return;
    }

    if(!PCArchivingUtilInternal.getInstance().isArchivingCandidate(policyTerm)){
      ArchivingLogger.debug("Archive validation: Failed query checks");
      logAndMaybeThrowArchivingInvalidTermException(policyTerm, shouldThrowIfInvalidTerm);
      return;
    }
    sendTermToArchive(policyTerm, ArchiveMethod.TC_STANDARD);
    ArchivingLogger.info("Request to send policy term: " + policyTerm.getDisplayName() + " to the archive complete.");
  }

  private void logAndMaybeThrowArchivingInvalidTermException(PolicyTerm policyTerm, boolean shouldThrowIfInvalidTerm) {
    ArchivingLogger.info("Policy term " + policyTerm.getDisplayName() + " is not a candidate for archiving.");
    if (shouldThrowIfInvalidTerm) {
      // The term is passed as the single argument to the localized message.
      throw new UserDisplayableException(new DisplayKey("Java.Archiving.InvalidTermException").localize(new Object[] {policyTerm}));
    }
  }

  public void restoreTermFromArchive(PolicyTerm policyTerm) {
    if (!PCArchiveConfigUtil.isArchiveEnabled()) {
      ArchivingLogger.info("Archiving is not enabled in the server config.");
      return;
    }

    try {
      retrieveTermFromArchive(policyTerm, ArchiveMethod.TC_STANDARD);
    }
    catch (Throwable t) {
      // On any failure, every request that asks for an activity gets a failure activity, with no
      // per-user deduplication. The original throwable is then rethrown unchecked, and the
      // requests stay on the term.
      for (PolicyTermRestoreRequest request : policyTerm.getRestoreRequests()) {
        if (request.isShouldCreateActivity()) {
          createRestoreFailedActivity(policyTerm, request.getRequestingUser(), request.getReason());
        }
      }
      ExceptionUtil.throwUnchecked(t);
    }

    //With restore successful, now we need to create Activities when any requested with duplicates being filtered.
    Map<Long, Set<Long>> restoredTermIDs = new HashMap<Long, Set<Long>>();

    // The map is keyed by each request's policy term ID, and the set records which users were
    // already handled for that term. A user is recorded after their first request whether or not
    // that request asked for an activity, so only the first request per user and term decides.
    // Example: two flagged requests from one user give one activity, and both requests are
    // removed.
    for (PolicyTermRestoreRequest request : policyTerm.getRestoreRequests()) {
      Set<Long> createUserIDs = restoredTermIDs.get(InternalMethods.internal(request).getPolicyTermID().getValue());
      if (createUserIDs == null) {
        createUserIDs = new HashSet<Long>();
        restoredTermIDs.put(InternalMethods.internal(request).getPolicyTermID().getValue(), createUserIDs);
      }
      User requester = request.getRequestingUser();
      if (!createUserIDs.contains(requester.getID().getValue()) && request.isShouldCreateActivity()) {
        createRestoreSuccessfulActivity(policyTerm, requester, request.getReason());
      }
      policyTerm.removeFromRestoreRequests(request);
      createUserIDs.add(requester.getID().getValue());
    }

  }

  private void createRestoreSuccessfulActivity(PolicyTerm policyTerm, User requester, String reason) {
    // Each activity is built in its own new bundle and committed at once, so earlier activities
    // stay saved even if a later one fails.
    ActivityPattern ap = ActivityPattern.finder.getActivityPatternByCode("restore_from_archive_complete");
    Bundle bundle = new EntityBundleImpl();
    Activity activity = ap.createDefaultPolicyActivity(bundle, policyTerm.getPolicy(), null, null);
    activity.assignUserAndDefaultGroup(requester);
    // The localized description combines the pattern's default description with the requester's
    // reason.
    activity.setDescription(new DisplayKey("Java.Archiving.RetrieveInitiatedReason").localize(new Object[] {activity.getDescription(), reason}));
    bundle.commit();
  }

  private void createRestoreFailedActivity(PolicyTerm policyTerm, User requester, String reason) {
    // The failure activity uses the failure pattern code but otherwise mirrors the success
    // activity, including the same description key.
    ActivityPattern ap = ActivityPattern.finder.getActivityPatternByCode("restore_from_archive_failed");
    Bundle bundle = new EntityBundleImpl();
    Activity activity = ap.createDefaultPolicyActivity(bundle, policyTerm.getPolicy(), null, null);
    activity.assignUserAndDefaultGroup(requester);
    activity.setDescription(new DisplayKey("Java.Archiving.RetrieveInitiatedReason").localize(new Object[] {activity.getDescription(), reason}));
    bundle.commit();
  }

  private void sendTermToArchive(PolicyTerm policyTerm, ArchiveMethod archiveMethod) {
    getArchiveHandler(policyTerm, archiveMethod).archiveTerm(policyTerm);
  }

  private void retrieveTermFromArchive(PolicyTerm policyTerm, ArchiveMethod archiveMethod) {
    getArchiveHandler(policyTerm, archiveMethod).restoreTerm(policyTerm);
  }

  /**
   * Get the appropriate ArchiveHandler.  The default is always the local GW implementation.
   */
  public ArchiveHandler getArchiveHandler(KeyableBean entity, ArchiveMethod archiveMethod) {
    // A new handler is constructed on every call.
    return new GWArchiveHandlerImpl();
  }

  /**
   * Holds the single shared Archiver, built on the first get().
   */
  private static final LockingLazyVar<Archiver> _archiveHolder = new LockingLazyVar<Archiver>() {
    @Override
    protected Archiver init() {
      return new Archiver();
    }
  };

  public static void init() {
    // Publishes the shared instance to PCDependencies, where callers such as the archive work
    // queue obtain it through getArchiver().
    PCDependencies.setArchiver(_archiveHolder.get());
  }
}
