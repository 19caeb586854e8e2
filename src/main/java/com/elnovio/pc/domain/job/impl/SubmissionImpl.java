/*
 * Holds submission job behaviour. initializeJob stamps the submission date from the system clock
 * and sets full quote mode. startJob creates the first period and fixes its start and end times
 * through the effective time plugin. An external populator fills the period before its end is
 * read, then the job process starts. Letter queries report which letters exist for the job, and
 * getTotalCost prices the latest period. Private setters and getters reach the owning Submission
 * through its internal interface.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Document;
import entity.Letter;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.Submission;
import entity.SubmissionGroup;

import gw.api.database.IQueryBeanResult;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;
import gw.pl.currency.MonetaryAmount;
import gw.plugin.policyperiod.IEffectiveTimePlugin;

import java.math.BigDecimal;
import java.util.Date;

import typekey.Jurisdiction;
import typekey.LetterType;
import typekey.QuoteType;

public class SubmissionImpl extends JobImpl implements SubmissionInternalMethods
{
  @Override
  protected Submission getOwner()
  {
    return (Submission) super.getOwner();
  }

  /**
   * hasUnsentLetter searches for letters of exactly these three types.
   */
  public static final LetterType[] UNSENT_LETTER_TYPES = new LetterType[]{LetterType.TC_CONFIRMATION, LetterType.TC_DECLINATION, LetterType.TC_NOTTAKENACK};
  public static final String COPYABLE_STATUS_FILTER = "Copyable";

  public SubmissionImpl(Submission owner)
  {
    super( owner );
  }

  public void initializeJob()
  {
    super.initializeJob();
    // The submission date is the system clock time at initialization, set after the superclass
    // setup.
    setSubmissionDate( PLDependencies.getSystemClock().getDateTime() );
    // Every new submission starts in full quote mode, so isFullMode is true until the quote type
    // is changed.
    setQuoteType( QuoteType.TC_FULL );
  }

  public boolean isFullMode()
  {
    // Comparing from the constant side means a null quote type makes both isFullMode and
    // isQuickMode false.
    return QuoteType.TC_FULL.equals( this.getQuoteType() );
  }

  public boolean isQuickMode()
  {
    return QuoteType.TC_QUICK.equals( this.getQuoteType() );
  }

  public IQueryBeanResult<Letter> getLetters( LetterType letterType )
  {
    return PCDependencies.getLetterFinder().findLettersByJobAndType( getOwner(), letterType );
  }

  public boolean hasLetter( LetterType letterType )
  {
    final IQueryBeanResult<Letter> foundLetters = PCDependencies.getLetterFinder().findLettersByJobAndType( getOwner(), letterType );
    return !foundLetters.isEmpty();
  }

  public boolean hasUnsentLetter()
  {
    // The answer is true only when the job has no documents at all and has at least one letter of
    // an UNSENT_LETTER_TYPES type; any document makes it false whatever letters exist.
    final IQueryBeanResult<Document> documentResults = PCDependencies.getDocumentFinder().findDocumentsByJob( getOwner() );
    final boolean hasDocuments = !documentResults.isEmpty();
    if (!hasDocuments)
    {
      IQueryBeanResult<Letter> results = PCDependencies.getLetterFinder().findLettersByJobAndTypes(getOwner(), UNSENT_LETTER_TYPES);
      return !results.isEmpty();
    }
    else
    {
      return false;
    }
  }

  public int getMaxNumberOfQuotes() {
    return (Integer) PCConfigParameters.SubmissionMaxQuotes.getValue();
  }

  public int getMaxNumberOfSideBySideQuotes() {
    return (Integer) PCConfigParameters.SubmissionMaxSideBySideQuotes.getValue();
  }

  @Override
  public DisplayKey getMenuLabelKey()
  {
    return new DisplayKey("Java.JobSessionItem.SubmissionLabel");
  }

  @Override
  public SubmissionGroup getSubmissionGroup() {
    // The cast throws ClassCastException if the job group is not a SubmissionGroup.
    return (SubmissionGroup) getJobGroup();
  }

  /**
   * Starts the job by creating its first period.
   */
  public void startJob( Date effectiveDate, ProducerCode producerCode, Jurisdiction state, PeriodFromExternalPopulator populator )
  {
    //********************
    // Create the period
    //--------------------
    PolicyPeriod period;

    ProfilerFrame _createDraft = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    try {
      // The period is created and added to the job inside the draft profiler frame.
      period = createAndAddNewPeriod(effectiveDate, producerCode, state);

      // Calculate the effective start time from the new period's start date
      IEffectiveTimePlugin effectiveTimePlugin = (IEffectiveTimePlugin) PLDependencies.getPluginConfig().getPlugin(IEffectiveTimePlugin.class);

      // The start keeps only its day; if the plugin returns a time, that time replaces midnight.
      // For example, a start at 15:20 becomes 00:00 the same day, then 00:01 if the plugin returns
      // 00:01.
      Date trimmed = DateTimeUtil.trimToDay(period.getPeriodStart());
      Date effectiveTime = effectiveTimePlugin.getSubmissionEffectiveTime(trimmed, period, this.getOwner());
      if (effectiveTime != null) {
        trimmed = DateTimeUtil.setHourMinuteSecondFromDate(trimmed, effectiveTime);
      }

      // The populator runs before the period end is read, so any end it sets is the one trimmed
      // and adjusted below.
      populator.populatePeriod(period);
      Date trimmedPeriodEnd = DateTimeUtil.trimToDay(period.getPeriodEnd());
      // The expiration plugin sees the adjusted start and the day-trimmed end; a null result
      // leaves the end at midnight.
      Date expirationTime = effectiveTimePlugin.getSubmissionExpirationTime(trimmed, trimmedPeriodEnd, period, this.getOwner());
      if (expirationTime != null) {
        trimmedPeriodEnd = DateTimeUtil.setHourMinuteSecondFromDate(trimmedPeriodEnd, expirationTime);
      }
      // Start and end are written together once both are adjusted.
      period.setPeriodWindow(trimmed, trimmedPeriodEnd);

      //*****************
      // All that's left to do is start it.
      //-----------------
    }
    finally {
      Profiler.pop(_createDraft);
    }
    ProfilerFrame _startProcess = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      // startJobInternal runs in its own profiler frame, outside the draft creation frame.
      startJobInternal( period );
    }
    finally {
      Profiler.pop(_startProcess);
    }
  }

  public boolean isNewTerm(){
    return true;
  }

  public boolean createsNewPolicy(){
    return true;
  }

  public boolean shouldPerformDateReconciliation(){
    return true;
  }

  public MonetaryAmount getTotalCost() {
    final PolicyPeriod latestPeriod = getOwner().getLatestPeriod();
    // When the latest period is excluded from total cost calculations, the cost is zero in its
    // preferred settlement currency.
    if( InternalMethods.asPolicyPeriodInternal( latestPeriod ).considerForTotalCostCalculations() ) {
      return latestPeriod.getTransactionCostRPT();
    }
    else {
      return new MonetaryAmount( BigDecimal.ZERO, latestPeriod.getPreferredSettlementCurrency() );
    }
  }


  ///////////////////////////////////////////////////////////////////////////////////////
  //      internal calls for setter operation
  ///////////////////////////////////////////////////////////////////////////////////////
  private void setSubmissionDate(Date value)
  {
    // Submission date and quote type are set through the internal submission interface.
    InternalMethods.asSubmissionInternal(getOwner()).setSubmissionDate( value );
  }

  private void setQuoteType(QuoteType value)
  {
    InternalMethods.asSubmissionInternal(getOwner()).setQuoteType( value );
  }

  ///////////////////////////////////////////////////////////////////////////////////////
  //      internal calls for getter operation
  ///////////////////////////////////////////////////////////////////////////////////////
  private QuoteType getQuoteType()
  {
    return getOwner().getQuoteType();
  }
}
