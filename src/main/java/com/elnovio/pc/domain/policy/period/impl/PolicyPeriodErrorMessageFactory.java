/*
 * Builds localized error messages for the date checks on effective-dated policy periods and beans.
 * Every method creates a DisplayKey for a fixed key and localizes it with an argument array. The
 * first element is the branch or bean display name, followed by any dates passed in, in parameter
 * order. One shared instance is created eagerly and returned by getInstance, and the private
 * constructor blocks other instances. The class holds no state.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.commons.entity.effdate.EffDatedErrorMessageFactory;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.EffDated;
import entity.EffDatedBranch;

import java.util.Date;

class PolicyPeriodErrorMessageFactory implements EffDatedErrorMessageFactory {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static PolicyPeriodErrorMessageFactory _instance = new PolicyPeriodErrorMessageFactory();

    public static EffDatedErrorMessageFactory getInstance() {
        return _instance;
    }

    private PolicyPeriodErrorMessageFactory() {
    }

    @Override
    public String getNullPeriodStartDateMessage(EffDatedBranch branch) {
        // The argument array must match the placeholders in the display key's text; here it holds
        // only the display name.
        return new DisplayKey("Java.PolicyPeriod.Error.NullPeriodStartDate").localize(new Object[] {
            branch.getDisplayName()});
    }

    @Override
    public String getNullPeriodEndDateMessage(EffDatedBranch branch) {
        return new DisplayKey("Java.PolicyPeriod.Error.NullPeriodEndDate").localize(new Object[] {
            branch.getDisplayName()});
    }

    @Override
    public String getPeriodEndEqualsPeriodStartMessage(EffDatedBranch branch, Date newPeriodStart, Date newPeriodEnd) {
        // Arguments are the display name, the proposed start and the proposed end, in that order;
        // reordering them would put values into the wrong placeholders.
        return new DisplayKey("Java.PolicyPeriod.Error.PeriodEndEqualsPeriodStart").localize(new Object[] {
            branch.getDisplayName(), newPeriodStart, newPeriodEnd});
    }

    @Override
    public String getPeriodEndBeforePeriodStartMessage(EffDatedBranch branch, Date newPeriodStart, Date newPeriodEnd) {
        return new DisplayKey("Java.PolicyPeriod.Error.PeriodEndBeforePeriodStart").localize(new Object[] {
          branch.getDisplayName(), newPeriodStart, newPeriodEnd});
    }

    @Override
    public String getPeriodRangeExcludesCancellationDateMessage(EffDatedBranch branch, Date cancellationDate) {
        return new DisplayKey("Java.PolicyPeriod.Error.PeriodRangeExcludesCancellationDate").localize(new Object[] {
            branch.getDisplayName(), cancellationDate});
    }

    @Override
    public String getPeriodDatesOverlapMessage(EffDatedBranch branch) {
        return new DisplayKey("Java.PolicyPeriod.Error.PeriodDatesOverlap").localize(new Object[] {
            branch.getDisplayName()});
    }

    @Override
    public String getGapInCoverageMessage(EffDatedBranch branch) {
        return new DisplayKey("Java.PolicyPeriod.Error.GapInCoverage").localize(new Object[] {branch.getDisplayName()});
    }

    @Override
    public String getEffectiveDateMustBeBetweenStartAndEndMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
        // This and the next two bean-level messages use EffDatedBean keys and the bean's display
        // name instead of a branch's, with the same order: name, effective date, expiration date.
        return new DisplayKey("Java.EffDatedBean.Error.EffectiveDateMustBeBetweenStartAndEnd").localize(new Object[] {
            bean.getDisplayName(), newEffectiveDate, newExpirationDate});
    }

    @Override
    public String getExpirationDateMustBeBetweenStartAndEndMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
        return new DisplayKey("Java.EffDatedBean.Error.ExpirationDateMustBeBetweenStartAndEnd").localize(new Object[] {
            bean.getDisplayName(), newEffectiveDate, newExpirationDate});
    }

    @Override
    public String getExpirationDateBeforeEffectiveDateMessage(EffDated bean, Date newEffectiveDate, Date newExpirationDate) {
        return new DisplayKey("Java.EffDatedBean.Error.ExpirationDateMustBeBeforeEffectiveDate").localize(new Object[] {
            bean.getDisplayName(), newEffectiveDate, newExpirationDate});
    }

    @Override
    public String getPeriodEndBeforeEditEffectiveDateMessage(EffDatedBranch branch, Date newEditEffectiveDate, Date newPeriodEnd) {
      // Arguments follow the parameter order: display name, new edit effective date, then new
      // period end.
      return new DisplayKey("Java.PolicyPeriod.Error.PeriodEndBeforeEditEffectiveDate").localize(new Object[] {
          branch.getDisplayName(), newEditEffectiveDate, newPeriodEnd});
    }    
}
