/*
 * Archives and restores the policy periods of one policy term, one period at a time, but only when
 * archiving is switched on in server configuration. archiveTerm selects periods with no archive
 * state in descending model-number order and passes each to the domain graph support. restoreTerm
 * selects periods that have an archive state in ascending order and restores each in its own
 * bundle. Each per-period step checks the archived flag afterwards and throws
 * PolicyPeriodArchiveRestoreException if the flag did not change.
 */
package com.elnovio.pc.domain.archive;

import com.elnovio.pc.api.archive.ArchiveRestoreBundle;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.system.archive.ArchivingContextLocal;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.archiving.ArchivingLogger;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.api.util.NullAwareOrderByUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ExceptionUtil;

import java.util.Iterator;

import typekey.ArchiveFinalStatus;
import typekey.PolicyTermArchiveState;

public class GWArchiveHandlerImpl implements ArchiveHandler {
  @Override
  public boolean archiveTerm(PolicyTerm term) {
    if (! PCArchiveConfigUtil.isArchiveEnabled()) {
      ArchivingLogger.info("Archiving is not enabled in the server config.");
      return false;
    }
    else {
      IQueryResult<PolicyPeriod, PolicyPeriod> periods = getOrderedPeriodsForArchiving(term);
      // Periods arrive newest model number first, so a term with model numbers 1, 2 and 3 archives
      // 3 first.
      for (Object aPeriod : periods) {
        PolicyPeriod period = (PolicyPeriod) aPeriod;
        archivePeriod(period);
      }
      return true;
    }
  }

  /**
   * Archives a single policy period.  Throws an exception if the period is not marked as archived at the end of
   * the method.
   */
  private void archivePeriod(PolicyPeriod period) {
    log("Request to send period: " + period.getDisplayName() + " to the archive.");
    try {
      innerArchivePeriod(period);
      // The refresh comes before the check so that isArchived is read after the archiving call.
      period.refresh();
      if (!period.isArchived()) {
        throw new PolicyPeriodArchiveRestoreException("Failed to archive policy period: " + period + "; check log for details.");
      }
    } catch (Throwable e) {
      log("Period was not archived: (" + getMessage(e) + ") " + period.getDisplayName());
      ExceptionUtil.throwUnchecked(e);
    }
    log("Request to send period: " + period.getDisplayName() + " to the archive complete.");
  }

  /**
   * Overridable hook that does the actual archiving; archivePeriod verifies the result.
   */
  protected void innerArchivePeriod(PolicyPeriod period) {
    PLDependencies.getDomainGraphSupport().archiveDomainGraphInstance(period);
  }

  @Override
  public boolean restoreTerm(PolicyTerm term) {
    if (! PCArchiveConfigUtil.isArchiveEnabled()) {
      ArchivingLogger.info("Archiving is not enabled in the server config.");
      return false;
    }
    else {
      IQueryResult<PolicyPeriod, PolicyPeriod> query = getOrderedPeriodsForRestore(term);
      Iterator<PolicyPeriod> iterator = query.iterator();
      while (iterator.hasNext()) {
        PolicyPeriod period = iterator.next();
        restorePeriod(period, ! iterator.hasNext());
      }
      return true;
    }
  }

  /**
   * Restores a single policy period.  Throws an exception if the period is not marked as not-archived at the end of
   * the method.  modifies the archive status of the policy term to "Partially Archived" or "Not Archived" depending
   * on value of lastPeriodInTerm.  Performs any other restoration work required.
   */
  private void restorePeriod(PolicyPeriod period, boolean lastPeriodInTerm) {
    log("Request to restore period: " + period.getDisplayName() + " from the archive.");

    // Each period gets a fresh thread-bound archiving context, which the finally block clears.
    ArchivingContextLocal.newThreadLocal();
    Throwable thrown = null;
    // Starts as failed commit and becomes succeeded only after the commit and the archived-flag
    // check pass; restoreFinally receives whichever status was reached.
    ArchiveFinalStatus finalStatus = ArchiveFinalStatus.TC_FAILEDCOMMIT;
    try {
      Bundle restoreBundle = new RestoreFromArchiveBundle();
      // The bean returned by add is used from here on, so later changes go through the restore
      // bundle.
      period = (PolicyPeriod) restoreBundle.add(period);
      period = innerRestorePeriod(period);
      PLDependencies.getDomainGraphSupport().applicationPostRestore(period, null, null);
      PolicyTerm policyTerm = period.getPolicyTerm();
      if (lastPeriodInTerm) {
        policyTerm.setFieldValue(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), PolicyTermArchiveState.TC_NOTARCHIVED);
      }
      else {
        policyTerm.setFieldValue(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), PolicyTermArchiveState.TC_PARTIALLYARCHIVED);
      }
      // Trimmed to midnight, so all restores on one day record the same date.
      policyTerm.setLastRestoreDate(DateUtil.trimToMidnight(DateUtil.currentDate()));
      restoreBundle.commit();
      // The flag is checked after commit, so a commit that leaves the period archived still counts
      // as a failure.
      if (period.isArchived()) {
        throw new PolicyPeriodArchiveRestoreException("Failed to restore policy period: " + period + "; check log for details.");
      }
      finalStatus = ArchiveFinalStatus.TC_SUCCEEDED;
    }
    catch (Throwable e) {
      thrown = e;
      log("Period was not restored: (" + getMessage(e) + ") " + period.getDisplayName());
      ExceptionUtil.throwUnchecked(e);
    }
    finally {
      // Runs on success and failure alike, with the exception, which is null on success.
      RootInfoImpl.restoreFinally(period, finalStatus, thrown);
      ArchivingContextLocal.clear();
    }
    log("Request to restore period: " + period.getDisplayName() + " from the archive complete.");
  }

  protected PolicyPeriod innerRestorePeriod(PolicyPeriod period) {
    period = (PolicyPeriod) RootInfoImpl.restore(period);
    return period;
  }

  /**
   * Carries the ArchiveRestoreBundle marker interface and adds no behaviour; the package-visible
   * constructor limits creation to this package.
   */
  public static class RestoreFromArchiveBundle extends EntityBundleImpl implements ArchiveRestoreBundle {
    RestoreFromArchiveBundle() {
    }
  }

  /**
   * Periods of the term with a null archive state, ordered by model number descending, then by ID
   * descending so that ties have a fixed order.
   */
  static IQueryResult<PolicyPeriod,PolicyPeriod> getOrderedPeriodsForArchiving(PolicyTerm term) {
    Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
    query.compare(PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.Equals, null);
    Table<PolicyPeriod> join = query.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get());
    join.compare(PolicyTerm.ID_PROP.get(), Relop.Equals, term);
    IQueryBeanResult<PolicyPeriod> qresult = join.select();
    IColumnPropertyInfo modelNumberProp = (IColumnPropertyInfo) PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get());
    NullAwareOrderByUtil.orderByDescendingNullAware(qresult, modelNumberProp, true);
    qresult.thenByDescending(PolicyPeriod.ID_PROP.get());
    return qresult;
  }

  /**
   * Periods of the term that have an archive state, in ascending order: the reverse of the
   * archiving order.
   */
  static IQueryResult<PolicyPeriod,PolicyPeriod> getOrderedPeriodsForRestore(PolicyTerm term) {
    Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
    query.compare(PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.NotEquals, null);
    Table<PolicyPeriod> join = query.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get());
    join.compare(PolicyTerm.ID_PROP.get(), Relop.Equals, term);
    IQueryBeanResult<PolicyPeriod> qresult = join.select();
    IColumnPropertyInfo modelNumberProp = (IColumnPropertyInfo) PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get());
    NullAwareOrderByUtil.orderByNullAware(qresult, modelNumberProp, true);
    qresult.thenBy(PolicyPeriod.ID_PROP.get());
    return qresult;
  }

  private static void log(String message) {
    PCLoggerCategory.ARCHIVE_PERIOD_DETAIL.info(message);
  }

  /**
   * Uses the direct cause's message when there is a cause, and falls back to a placeholder when
   * the chosen message is null.
   */
  private static String getMessage(Throwable e) {
    String message = (e.getCause() != null) ? e.getCause().getMessage() : e.getMessage();
    return message != null ? message : "<unknown cause>";
  }
}
