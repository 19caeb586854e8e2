/*
 * Implements audit jobs, each of which must hold exactly one policy period. startJob branches an
 * audit from the period in force at a date, revise copies this audit into a new revision audit,
 * and reverse builds a reversal audit whose transactions and totals are the negation of this
 * audit's. Each runs in profiler phases for draft creation and process start, with revise adding a
 * commit phase; the finally blocks pop each frame even when a step throws, and a throw ends the
 * method before the later phases.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.AuditPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Audit;
import entity.AuditInformation;
import entity.PaymentPlanSummary;
import entity.Policy;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.lang.reflect.ReflectUtil;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

import typekey.Currency;
import typekey.PolicyPeriodStatus;
import typekey.RevisionType;

/**
 * The Delegate class for Audit
 */


public class AuditImpl extends JobImpl implements AuditPublicMethods {
  public AuditImpl ( Audit owner ) {
    super (owner);
  }

  protected Audit getOwner () {
    return (Audit)super.getOwner();
  }

  /**
   * {@inheritDoc}
   */
  public DisplayKey getMenuLabelKey () { return new DisplayKey("Java.JobSessionItem.AuditLabel"); }

  /**
   * {@inheritDoc}
   */
  public PolicyPeriod getPolicyPeriod () {
    // Throws rather than picking a period when there are zero or several, so callers can rely on a
    // single result.
    PolicyPeriod[] periods = getPeriods ();
    if (periods.length != 1) throw new IllegalStateException("Audit job should always have exactly one PolicyPeriod");
    return periods[0];
  }

  /**
   * Short hand to tell us if this is an Out of Sequence job.  Audits are never treated as out of sequence.
   */
  public Boolean isOOSJob() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public Currency getCurrency() {
    // Fails with the same IllegalStateException as getPolicyPeriod when the period count is not
    // one.
    return getPolicyPeriod().getPreferredSettlementCurrency();
  }

  /**
   * {@inheritDoc}
   */
  public PolicyPeriod revise() {
    ProfilerFrame createFrame = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    // Declared outside the first try so the start and commit phases can use the bundle and draft
    // period built there.
    Bundle bundle;
    PolicyPeriod revisePeriod;
    try {
      AuditInformation auditInformation = getAuditInformation();

      // Revision
      bundle = getBundle();
      // The new audit takes a shallow copy of this audit's information, which is then re-stamped
      // as a revision below.
      AuditInformation revisedAuditInfo = (AuditInformation)auditInformation.shallowCopy();
      Audit reviseAudit = new Audit(bundle);
      PolicyPeriod initPeriod = getPolicyPeriod();
      revisePeriod = initPeriod.createDraftMultiVersionJobBranch();
      // Clone the PaymentPlan
      PaymentPlanSummary sourcePaymentPlan = initPeriod.getSelectedPaymentPlan();
      // The allowed payment methods are added to the copy explicitly before it becomes the draft
      // period's selected plan.
      PaymentPlanSummary paymentPlanClone = (PaymentPlanSummary) sourcePaymentPlan.shallowCopy();
      paymentPlanClone.addAllowedPaymentMethods(sourcePaymentPlan.getAllowedPaymentMethods());
      revisePeriod.setSelectedPaymentPlan(paymentPlanClone);
      // Set the AuditInfo on the job
      reviseAudit.setAuditInformation(revisedAuditInfo);
      reviseAudit.addToPeriods(revisePeriod);
      // Job Initialization
      InternalMethods.internal(reviseAudit).initializeJob();
      InternalMethods.internal(revisedAuditInfo).setRevisionType(RevisionType.TC_REVISION);
      revisedAuditInfo.setInitDate(PLDependencies.getSystemClock().getDateTime());
      revisedAuditInfo.setDueDate(PLDependencies.getSystemClock().getDateTime());
    } finally {
      Profiler.pop(createFrame);
    }

    ProfilerFrame startFrame = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      // Begin the auto job transition
      revisePeriod.getJobProcessInternal().start();
    } finally {
      Profiler.pop(startFrame);
    }
    ProfilerFrame commitFrame = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
    try {
      // Commits this audit's bundle, which holds the new audit, its draft period and the copied
      // records.
      bundle.commit();
    } finally {
      Profiler.pop(commitFrame);
    }
    return revisePeriod;
  }


  /**
   * {@inheritDoc}
   */
  public PolicyPeriod reverse () {
    ProfilerFrame createFrame = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    PolicyPeriod reversalPeriod;
    try {
      AuditInformation auditInformation = getAuditInformation();
      // The reversal date is set on this audit's own information before the copy is taken.
      auditInformation.setReversalDate(DateTimeUtil.getTodaysDate());
      // Reversal
      Bundle bundle = getBundle();
      AuditInformation reversalInfo = (AuditInformation)auditInformation.shallowCopy();
      Audit reversal = new Audit(bundle);
      reversalPeriod = this.getPolicyPeriod().createDraftMultiVersionJobBranch();

      reversal.setAuditInformation(reversalInfo);
      reversal.addToPeriods(reversalPeriod);
      // Job Initialization
      InternalMethods.internal(reversal).initializeJob();
      InternalMethods.internal(reversalInfo).setRevisionType(RevisionType.TC_REVERSAL);
      reversalInfo.setInitDate(PLDependencies.getSystemClock().getDateTime());
      reversalInfo.setDueDate(PLDependencies.getSystemClock().getDateTime());
    } finally {
      Profiler.pop(createFrame);
    }
    ProfilerFrame startFrame = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      // Begin the auto job transition
      reversalPeriod.getJobProcessInternal().start();
      // Once the process has started, the reversal period is marked as a valid quote and set to
      // quoted with no rating step here.
      reversalPeriod.markValidQuote();
      reversalPeriod.setStatus(PolicyPeriodStatus.TC_QUOTED);
      // create reversal transactions that cancel out the original
      for (Transaction t : getPolicyPeriod().getAllTransactions()) {
          Transaction newTxn = t.getCost().createTransaction(reversalPeriod);
          newTxn.setEffDate(t.getEffDate());
          newTxn.setExpDate(t.getExpDate());
          newTxn.setToBeAccrued(t.isToBeAccrued());
          newTxn.setWritten(t.isWritten());
          newTxn.setCharged(t.isCharged());
          newTxn.setAmount(t.getAmount().negate());
          newTxn.setAmountBilling(t.getAmountBilling().negate());
          newTxn.setPolicyFXRate(t.getPolicyFXRate());
      }
      // The reporting totals are negated the same way so they match the negated transactions.
      reversalPeriod.setTotalCostRPT(getPolicyPeriod().getTotalCostRPT().negate());
      reversalPeriod.setTotalPremiumRPT(getPolicyPeriod().getTotalPremiumRPT().negate());
      reversalPeriod.setTaxSurchargesRPT(getPolicyPeriod().getTaxAndSurchargesRPT().negate());
      reversalPeriod.setTransactionCostRPT(getPolicyPeriod().getTransactionCostRPT().negate());
      reversalPeriod.setTransactionPremiumRPT(getPolicyPeriod().getTransactionPremiumRPT().negate());
      // finishReversal is called by name through reflection with true as its only argument, so
      // renaming that method breaks this call only at run time.
      ReflectUtil.invokeMethod(reversalPeriod.getJobProcessInternal(), "finishReversal", new Object[]{true});
    } finally {
      Profiler.pop(startFrame);
    }

    // Unlike revise, nothing is committed here; the changes stay in the bundle for the caller.
    return reversalPeriod;
  }


  /**
   * {@inheritDoc}
   */
  public void startJob ( Policy policy, Date effDate ) throws UserDisplayableException {
    ProfilerFrame createFrame = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try
    {
      // The based-on lookup and the start checks all run inside the draft-creation frame, unlike
      // cancellation, which profiles the lookup on its own.
      PolicyPeriod basedOn = getBasedOnPeriod (policy, effDate);
      checkCanStartJob (effDate, basedOn, basedOn.getPolicy().canStartAudit(effDate) );
      startJobInSamePeriod(basedOn, effDate);
      // getPolicyPeriod now needs exactly one period after startJobInSamePeriod; when that period
      // carries a cancellation date, each of its lines prorates its bases from the cancellation.
      if ( getPolicyPeriod().getCancellationDate() != null )
      {
        // Prorate the line bases for a cancelled period
        for ( PolicyLine line : getPolicyPeriod().getLines() )
        {
          InternalMethods.asPolicyLineInternal(line).getMethodsDelegate().prorateBasesFromCancellation();
        }
      }
    }
    finally
    {
      Profiler.pop(createFrame);
    }
    ProfilerFrame startFrame = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try
    {
      // Begin the auto job transition
      getPolicyPeriod().getJobProcessInternal().start();
    }
    finally
    {
      Profiler.pop(startFrame);
    }
  }


  /**
   * {@inheritDoc}
   */
  public boolean isNewTerm () { return false; }

  /**
   * {@inheritDoc}
   */
  public boolean createsNewPolicy () { return false; }

  private AuditInformation getAuditInformation () {
    return getOwner ().getAuditInformation ();
  }

}
