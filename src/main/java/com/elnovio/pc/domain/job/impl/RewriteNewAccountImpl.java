package com.elnovio.pc.domain.job.impl;

import com.elnovio._generated.entity.FormInternal;
import com.elnovio._generated.entity.FormInternalAccess;
import com.elnovio.pc.domain.job.RewriteNewAccountPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.entity.proxy.BasedOnHandling;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountContact;
import entity.Form;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyPolicyRewrite;
import entity.RewriteNewAccount;

import gw.api.job.EffectiveDateCalculator;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.pl.util.ArgCheck;
import gw.plugin.Plugins;
import gw.plugin.policy.IPolicyPlugin;
import gw.plugin.policyperiod.IPolicyTermPlugin;

import java.util.Date;

import pcf.api.Location;

/**
 * Rewrites a policy onto another account. A cloned policy on the target account gets a copied
 * period, and a join row links it back to the source policy.
 */
@SuppressWarnings("UnusedDeclaration")
public class RewriteNewAccountImpl extends JobImpl implements RewriteNewAccountPublicMethods
{
  public RewriteNewAccountImpl(RewriteNewAccount owner)
  {
    super(owner);
  }

  protected RewriteNewAccount getOwner()
  {
    return (RewriteNewAccount) super.getOwner();
  }


  /**
   * @return The sole PolicyPeriod of this Job.
   */
  public PolicyPeriod getPolicyPeriod()
  {
    PolicyPeriod[] periods = this.getPeriods();
    if( periods.length != 1) {
      throw new IllegalStateException("RewriteNewAccount jobs should always have exactly one period");
    }
    return periods[0];
  }


  public DisplayKey getMenuLabelKey()
  {
    return new DisplayKey("Java.JobSessionItem.RewriteNewAccountLabel");
  }


  /**
   * All three arguments are required. The based-on lookup runs outside the outer try, so its user
   * error reaches the caller without going through throwStartJobException.
   */
  public void startJob(Policy policy, Date effectiveDate, String newAccountNumber) throws UserDisplayableException
  {
    ArgCheck.nonNull(policy, "policy");
    ArgCheck.nonNull(effectiveDate, "effectiveDate");
    ArgCheck.nonNull(newAccountNumber, "accountNumber");

    PolicyPeriod basedOnPeriod = null;

    //*** Basedon lookup
    ProfilerFrame _find = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
    try {
      // First, lookup the target period based on the given date
      basedOnPeriod = Policy.finder.findPolicyPeriodByPolicyAndAsOfDate(policy, effectiveDate);

      if( basedOnPeriod == null ) {
        // If no period covers the date, fall back to the most recently bound period
        basedOnPeriod = Policy.finder.findMostRecentBoundPeriodByPolicy(policy);
        // If no period covers effectiveDate, the most recent bound period is used instead. This is
        // allowed only when effectiveDate is on or after that period's start, for example a date
        // past the last term's end.
        if(basedOnPeriod == null || effectiveDate.before(basedOnPeriod.getPeriodStart())) {   // must not start before the bound period
          throw new UserDisplayableException(
                  new DisplayKey("Java.Error.Job.NoBasedOnPeriod"),
                  new Object[]{RewriteNewAccount.TYPE.get().getDisplayName()});
        }
      }
    }
    finally {
      Profiler.pop(_find);
    }

    try {
      //*** Copy a branch of the based-on period into a new policy on the target account
      ProfilerFrame _copyBranch = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
      try {
        basedOnPeriod = (PolicyPeriod) this.getOwner().getBundle().add(basedOnPeriod);

        // Now lookup the account in the SAME bundle
        final Account account = (Account) this.getOwner().getBundle().add( Account.finder.findAccountByAccountNumber( newAccountNumber ));

        //*** Calculate the applicable dates
        final EffectiveDateCalculator edc = EffectiveDateCalculator.instance();

        Date rewriteNewAccountEffectiveDate = edc.getRewriteNewAccountEffectiveDate(effectiveDate, basedOnPeriod, this.getOwner());
        // The default end uses the product's default term type and counts from the adjusted
        // effective date, not the raw argument.
        Date defaultPeriodEnd = ((IPolicyTermPlugin) Plugins.get(IPolicyTermPlugin.class)).
          calculatePeriodEndFromBasedOn(rewriteNewAccountEffectiveDate, basedOnPeriod.getPolicy().getProduct().getDefaultTermType(), basedOnPeriod,this.shouldPerformDateReconciliation());
        Date expirationDate = edc.getRewriteNewAccountExpirationDate(rewriteNewAccountEffectiveDate, defaultPeriodEnd, basedOnPeriod, this.getOwner());
        // The plugin check runs before the clone, so a refusal adds no new policy, period or join
        // to the bundle.
        checkCanStartJob(rewriteNewAccountEffectiveDate, basedOnPeriod, ((IPolicyPlugin) Plugins.get(IPolicyPlugin.class)).canStartRewriteNewAccount(basedOnPeriod, rewriteNewAccountEffectiveDate, expirationDate, account));

        Policy newPolicy = basedOnPeriod.getPolicy().clonePolicy();
        newPolicy.setAccount( account );

        // Copy the policy period into the new policy, resetting its based-on links
        PolicyPeriod rewritePeriod = basedOnPeriod.copyBranchIntoNewPolicy( newPolicy, BasedOnHandling.Reset);

        // Clear form data carried over from the original policy and remove the forms from the new period.
        for (Form f : rewritePeriod.getForms()) {
          // Form text and the based-on value are cleared before each form is removed from the new
          // period.
          f.setFormTextData(null);
          FormInternal formInternal = (FormInternal) ((InstantiableEntityFriendAccess) FormInternalAccess.FRIEND_ACCESSOR.access()).getInternalInterface(f);
          formInternal.setBasedOnValue(null);
          rewritePeriod.removeFromForms(f);
        }

        // Copy the new rewritePeriod's set of AccountContacts along with roles from the source Account
        InternalMethods.asAccountInternal(account).copyAccountContactsReferencedByPeriod(rewritePeriod);

        // Temporarily set LastUpdateTime for account contacts;
        //  should be done after AccountContacts are copied above
        for (AccountContact ac : account.getAccountContacts())
        {
          // Every contact on the target account gets this value, not only the ones copied for this
          // period.
          ac.setFieldValue( AccountContact.TEMPORARYLASTUPDATETIME_PROP.get(), rewriteNewAccountEffectiveDate );
        }

        // copy the new rewritePeriod's set of AccountLocations along with roles from the source Account
        InternalMethods.asAccountInternal(account).copyAccountLocationsReferencedByPeriod(rewritePeriod);

        // add cross reference between new Policy and original Policy
        PolicyPolicyRewrite join = new PolicyPolicyRewrite( newPolicy.getBundle() );
        join.setFieldValue( PolicyPolicyRewrite.SOURCEPOLICY_PROP.get(), basedOnPeriod.getPolicy() );
        join.setFieldValue( PolicyPolicyRewrite.REWRITTENPOLICY_PROP.get(), newPolicy );

        // The period must be in the job before initializeJob, which throws unless the job has
        // exactly one period.
        rewritePeriod.uncancel();
        this.addToPeriods(rewritePeriod);
        rewritePeriod.setDoNotDestroy(false, null);
        // The window set here sets the period's start and end to the adjusted effective date and
        // the computed expiration date.
        rewritePeriod.setPeriodWindow( rewriteNewAccountEffectiveDate, expirationDate );
        rewritePeriod.setEditEffectiveDate(rewriteNewAccountEffectiveDate);

        initializeJob();
      }
      finally
      {
        Profiler.pop(_copyBranch);
      }

      ProfilerFrame _startProcess = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
      try {
        this.getLatestPeriod().getJobProcessInternal().start();
      }
      finally {
        Profiler.pop(_startProcess);
      }
    }
    catch( Exception e ) {
      throwStartJobException(e);
    }
  }

  /**
   * This returns false without starting anything when revalidation fails. The commit runs with
   * validateNothing.
   */
  public boolean startJobAndCommit(Policy policy, Date modelDate, String newAccountNumber, Location loc) {
    boolean isModelValid = PCFTypeUtil.getLocationWidget(loc).reValidateModel();
    if (!isModelValid) {
      return false;
    }
    else {
      startJob(policy, modelDate, newAccountNumber);
      ProfilerFrame _commit = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      try {
        ((EntityBundleImpl) getBundle()).getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());
        getBundle().commit();
      }
      finally {
        Profiler.pop(_commit);
      }
      return true;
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
}
